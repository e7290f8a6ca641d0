/*
 * Exercises the help screens against the backend test server without a login. Four view models are
 * queried together, and their LiveData results are checked against the server's data. A subtitle
 * file placed on the server is downloaded and parsed into cues. Activities are driven to check
 * which screen each click starts and with which extras. Results arrive on the main looper, so
 * every check first polls it through waitFor.
 */
package com.lanbera.cutedogbot.help

import com.lanbera.cutedogbot.pointAppHere
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.device.activity.HelpStepFiveActivity
import com.lanbera.cutedogbot.game.GameStage
import com.lanbera.cutedogbot.help.activity.AllProblemActivity
import com.lanbera.cutedogbot.help.activity.ProblemDetailActivity
import com.lanbera.cutedogbot.help.bean.AllProblemBean
import com.lanbera.cutedogbot.help.bean.HelpSupportBean
import com.lanbera.cutedogbot.help.bean.VideoTeachBean
import com.lanbera.cutedogbot.help.viewmodel.AllProblemViewModel
import com.lanbera.cutedogbot.help.viewmodel.HelpAndSupportViewModel
import com.lanbera.cutedogbot.help.viewmodel.ProblemVideoTeachViewModel
import com.lanbera.cutedogbot.help.viewmodel.SubTitleViewModel
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.srt.SRTBean
import com.lanbera.cutedogbot.setting.home.bean.SalesHelpCourse
import com.lanbera.cutedogbot.setting.home.viewmodel.SearchServiceResultViewModel
import com.lorvinix.lib.App
import com.lorvinix.lib.mmkv.MmkvManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.BackendServer

/** Help lists, problem detail, video courses and search, through the app's view models, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class HelpJobsTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer(0).start()
        server.pointAppHere()
        // No test here logs in, so the token is reset and each test starts from the same stored
        // value.
        MmkvManager.setRequestToken("")
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Each pass runs the main looper and sleeps 20 ms, until done holds or 10 s pass. On timeout
     * it returns quietly, so the !! and assertions that follow are what report a missing result.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun helpListsVideosAndSearch() {
        var index: HelpSupportBean? = null
        // observeForever is used because no lifecycle owner exists here. All four requests are in
        // flight before the single wait.
        HelpAndSupportViewModel().apply { helpBean.observeForever { index = it } }.getHelpAndSupport()
        var all: AllProblemBean? = null
        AllProblemViewModel().apply { allBean.observeForever { all = it } }.getHelpAndSupport(2, true)
        var videos: VideoTeachBean? = null
        ProblemVideoTeachViewModel().apply { helpBean.observeForever { videos = it } }.getVideoTeachList(1, 2)
        var found: SalesHelpCourse? = null
        // A partial word: the search is expected to match one help entry and one course.
        SearchServiceResultViewModel().apply { salesHelpCourseBean.observeForever { found = it } }.getSearchCourseHelp("charg")
        waitFor { index != null && all != null && videos != null && found != null }

        assertEquals(3, index!!.help_list.size)
        assertEquals("support@example.com", index!!.contact_us)
        assertEquals(listOf("The robot does not charge"), all!!.help_list.map { it.title })
        assertEquals(3, all!!.catagory_list.size)
        assertEquals(2, videos!!.course_list.size)
        assertEquals("course/1.srt", videos!!.course_list[0].caption)
        assertEquals(1, found!!.help_list!!.size)
        assertEquals("Charging the robot", found!!.course_list!!.single().title)
    }

    @Test
    fun videoSubtitlesAreDownloadedAndParsed() {
        // One SRT cue from 0.5 s to 2 s with two text lines. The parser is expected to keep both
        // lines joined by a newline, and to turn 00:00:00,500 into a beginTime of 500.
        server.backend.files["course/1.srt"] = "1\n00:00:00,500 --> 00:00:02,000\nPress the button\nand wait\n".toByteArray()
        var cues: List<SRTBean>? = null
        // The URL is the file base plus the key seeded above, so the download is served from that
        // entry.
        SubTitleViewModel().apply { srtLiveData.observeForever { cues = it } }.downLoadVideoSrt(ApiHelper.baseFileUrl + "course/1.srt")
        waitFor { cues != null }
        assertEquals("Press the button\nand wait", cues!!.single().language)
        assertEquals(500, cues!!.single().beginTime)
    }

    /** A connection dialog opens the problem list on the connection category; a row opens its article. Binding
     *  help's two cards are headed with their case, and the one picked opens its article. */
    @Test
    @Config(qualifiers = "w640dp-h360dp-xhdpi")
    fun connectionProblemsOpenTheirArticle() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), AllProblemActivity::class.java).putExtra("type", 16)
        val activity = Robolectric.buildActivity(AllProblemActivity::class.java, intent).setup().visible().get()
        val list = activity.getMDatabinding().rvRightContent
        // Three rows are expected for this type; the wait ends as soon as the adapter holds them.
        waitFor { (list.adapter?.itemCount ?: 0) == 3 }
        assertEquals(3, list.adapter!!.itemCount)
        // Measuring and laying out the list makes it create row views; without this, getChildAt
        // would return null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // The second row is the problem with id 2, so the detail screen it starts gets pro_id 2
        // and that problem's web path.
        list.getChildAt(1).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ProblemDetailActivity::class.java.name, next.component!!.className)
        assertEquals(2, next.getIntExtra("pro_id", 0))
        assertEquals("web/help/index?id=2", next.getStringExtra("webUrl"))

        val cases = Robolectric.buildActivity(HelpStepFiveActivity::class.java).setup().get()
        assertEquals(listOf(R.string.cn_link_err_help_title1, R.string.cn_link_err_help_title2).map { cases.getString(it) },
            listOf(R.id.tv_left_title, R.id.tv_right_title).map { cases.findViewById<TextView>(it).text.toString() })
        // Picks the right-hand card and then confirms; the article opened carries that card's
        // title.
        GameStage.tap(cases.findViewById(R.id.vv_bg_right))
        GameStage.tap(cases.findViewById(R.id.tv_confirm))
        shadowOf(Looper.getMainLooper()).idle() // a tap's click runs from the looper
        assertEquals(cases.getString(R.string.cn_link_err_help_title2), shadowOf(cases).nextStartedActivity.getStringExtra("title"))
    }

    @Test
    fun problemDetailShowsThePageAndCountsTheView() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ProblemDetailActivity::class.java)
            .putExtra("title", "The app cannot find the robot").putExtra("webUrl", "web/help/index?id=2").putExtra("pro_id", 2)
        val activity = Robolectric.buildActivity(ProblemDetailActivity::class.java, intent).setup().get()
        // Opening the detail screen is expected to report exactly one view of problem 2 to the
        // server.
        waitFor { server.backend.helpViews[2] != null }
        assertEquals(1, server.backend.helpViews[2])
        assertEquals("The app cannot find the robot", activity.titleText.text.toString())
        val url = shadowOf(activity.getMDatabinding().webView).lastLoadedUrl
        // The page loads from the server's base URL, with the article path and a lan parameter
        // appended.
        assertTrue(url, url.startsWith(server.baseUrl) && url.contains("web/help/index?id=2&lan="))
    }
}
