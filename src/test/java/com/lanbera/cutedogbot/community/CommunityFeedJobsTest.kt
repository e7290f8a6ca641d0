package com.lanbera.cutedogbot.community

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.bean.UserInfo
import com.lanbera.cutedogbot.center.activity.NewPersonalCenterActivity
import com.lanbera.cutedogbot.center.fragment.PersonalCommunityFragment
import com.lanbera.cutedogbot.community.activity.CommunityDetailActivity
import com.lanbera.cutedogbot.community.activity.CommunityHomeActivity
import com.lanbera.cutedogbot.community.activity.SearchResultActivity
import com.lanbera.cutedogbot.community.adpter.CommunityHomeAdapter
import com.lanbera.cutedogbot.community.bean.CommunitySearch
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.pointAppHere
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lorvinix.lib.App
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.NetworkUtil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.BackendServer

/**
 * Community feed jobs that read what the backend stand-in answers: a liked post opens liked, a picked tag
 * finds its posts, the personal centre's "My likes" and GPT tab list what they name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CommunityFeedJobsTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer(0).start()
        server.pointAppHere()
        NetworkUtil.isAvailable = true
    }

    @After
    fun tearDown() = server.stop()

    private inline fun <reified T : Any> post(api: String, param: Map<String, Any?>?): T {
        var result: T? = null
        runBlocking { HttpManager.postFormRequest<T>(api, ApiHelper.insetLanguage(param), { result = it }, { _, _ -> }) }
        return result ?: throw AssertionError("$api failed")
    }

    private fun login(email: String) {
        MmkvManager.setRequestToken("")
        post<Map<String, Any>>("api/v1/user/sendCode", mapOf("email" to email, "code_type" to 1))
        post<Map<String, Any>>("api/v1/user/register", mapOf("email" to email, "password" to "secret1",
            "code" to server.backend.codes[email to 1]!!, "server_id" to 1, "user_region" to "eu"))
        UserInfoUtils.saveUserInfo(post<UserInfo>("api/v1/user/login", mapOf("email" to email, "password" to "secret1")))
    }

    /** A post as the publish screen sends it (com_type 0), or a published GPT game (com_type 5). */
    private fun publish(title: String, mark: String, comType: Int = 0): Int =
        (post<Map<String, Any>>("api/v1/community/uploadCommunity",
            mapOf("com_title" to title, "com_pic" to listOf("upload/p.png"), "com_type" to comType, "com_mark" to listOf(mark)))["com_id"] as Double).toInt()

    private fun <T> waitFor(value: () -> T?): T? {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        return null
    }

    /** The cards of a post grid, in order, once laid out. */
    private fun cards(list: RecyclerView): List<CommunityHomeAdapter.CommunityHomeHolder> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1200, 4000)
        return (0 until list.childCount).mapNotNull { list.getChildViewHolder(list.getChildAt(it)) as? CommunityHomeAdapter.CommunityHomeHolder }
            .sortedBy { it.bindingAdapterPosition }
    }

    private fun titles(list: RecyclerView) = cards(list).map { it.communityItemContent.text.toString() }

    /** K2: a post the reader liked opens from the feed as liked, so the next tap takes the like back. */
    @Test
    fun likedPostOpensLiked() {
        login("author@example.org")
        val liked = publish("Sleepy pet", "pet")
        login("reader@example.org")
        post<Map<String, Any>>("api/v1/thumb/thumbApi", mapOf("com_id" to liked))
        val feed = Robolectric.buildActivity(CommunityHomeActivity::class.java).setup().get()
        val list = feed.mDatabinding.communityRecyclerview
        waitFor { titles(list).takeIf { it == listOf("Sleepy pet") } }
        cards(list).single().itemView.performClick()
        val detail = Robolectric.buildActivity(CommunityDetailActivity::class.java, shadowOf(feed).nextStartedActivity).setup().get()
        assertEquals(2, detail.blogList.single().thumb_flag)
    }

    /** K3: a tag picked on the search screen opens the results, which hold the posts carrying it. */
    @Test
    fun pickedTagFindsItsPosts() {
        login("author@example.org")
        publish("Sleepy dog", "pet")
        publish("Morning walk", "daily")
        val picked = Intent(ApplicationProvider.getApplicationContext(), SearchResultActivity::class.java)
            .putExtra("markBean", CommunitySearch.MarkBean("pet", "pet", 0)).putExtra("com_type", 1) // as the search screen opens it
        val results = Robolectric.buildActivity(SearchResultActivity::class.java, picked).setup().get()
        assertEquals(listOf("Sleepy dog"), waitFor { titles(results.mDatabinding.searchResultRecyclerview).takeIf { it.isNotEmpty() } })
    }

    /** U1: "My likes" lists the posts I liked, "My posts" my own, and the GPT tab my GPT games. */
    @Test
    @Config(qualifiers = "w1000dp-h500dp-land")
    fun myLikesAndMyGptGamesAreListed() {
        login("author@example.org")
        val liked = publish("Sleepy pet", "pet")
        login("reader@example.org")
        publish("My walk", "daily")
        publish("Pirate captain", "game", 5)
        post<Map<String, Any>>("api/v1/thumb/thumbApi", mapOf("com_id" to liked))
        val centre = Robolectric.buildActivity(NewPersonalCenterActivity::class.java).setup().get()
        val shown = centre.supportFragmentManager.fragments.filterIsInstance<PersonalCommunityFragment>().single().mViewModel.communityHomeList
        fun listed(titles: List<String>) = assertEquals(titles, waitFor { shown.value?.map { it.com_title }?.takeIf { it == titles } })
        listed(listOf("My walk"))
        centre.findViewById<View>(R.id.my_like).performClick()
        listed(listOf("Sleepy pet"))
        centre.findViewById<View>(R.id.my_post).performClick()
        listed(listOf("My walk"))
        centre.findViewById<View>(R.id.gpt_tab).performClick()
        listed(listOf("Pirate captain"))
    }
}
