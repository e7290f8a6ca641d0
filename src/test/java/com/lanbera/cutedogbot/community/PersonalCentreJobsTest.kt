/*
 * Drives the app's personal-centre, community, profile-editing and home-screen code under
 * Robolectric against a local BackendServer that is built fresh for each test, and checks both
 * what the screens show and what the server recorded. Each test signs users up and in with
 * HttpManager form posts through post and login, and keeps their session tokens in tokens so that
 * switchTo can change the acting user. The test then calls view models directly or builds
 * activities. Asynchronous results are collected by polling loops that idle the main looper
 * (awaitValue, waitFor), not by callbacks. setUp must run first so the app talks to the fresh
 * server, and tearDown stops that server.
 */
package com.lanbera.cutedogbot.community

import com.lanbera.cutedogbot.pointAppHere
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.LiveData
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.contrarywind.view.WheelView
import com.lanbera.cutedogbot.MyApplication
import com.lanbera.cutedogbot.game.GameStage.Companion.tap
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.bean.UserInfo
import com.lanbera.cutedogbot.account.bean.UserInfoX
import com.lanbera.cutedogbot.account.login.LoginActivity
import com.blankj.utilcode.util.Utils
import com.lanbera.cutedogbot.center.activity.PersonalInfoEditActivity
import com.lanbera.cutedogbot.center.viewmodel.MessageCenterViewModel
import com.lanbera.cutedogbot.home.activity.MainActivity
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.dialog.inter.WebViewDialogJavaScriptInterface
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import android.os.SystemClock
import io.flutter.embedding.android.FlutterFragment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import com.lanbera.cutedogbot.center.viewmodel.PersonalCenterViewModel
import com.lanbera.cutedogbot.community.viewmodel.CommentEditViewModel
import com.lanbera.cutedogbot.community.viewmodel.CommentViewModel
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.App
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.mmkv.MmkvManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import com.lanbera.cutedogbot.center.activity.NewPersonalCenterActivity
import com.lanbera.cutedogbot.center.fragment.MessageCenterFragment
import com.lanbera.cutedogbot.center.fragment.PersonalCommunityFragment
import com.lanbera.cutedogbot.center.fragment.PersonalDIYFragment
import com.lorvinix.lib.utlis.LanguageUtils
import org.robolectric.shadows.ShadowToast
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.BackendServer

/**
 * Personal centre jobs against the backend stand-in: my posts in pages, a comment only its author may
 * delete, the message it leaves in the post author's message centre, reporting a comment; editing the
 * profile, the home screen's growth card and its announcement/survey web dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class PersonalCentreJobsTest {
    /**
     * Rebuilt in setUp for every test, so users, comments, files and recorded actions never carry
     * over. Assertions read its backend fields directly.
     */
    private lateinit var server: BackendServer
    /**
     * Maps each logged-in email to the PHPSESSID from its latest login. Logging in again with the
     * same email overwrites the entry, and switchTo reads it back.
     */
    private val tokens = HashMap<String, String>()

    @Before
    fun setUp() {
        Utils.init(ApplicationProvider.getApplicationContext()) // the app's screen tracking follows this test's application
        // The server is started before pointAppHere, so the app is aimed at a running instance.
        server = BackendServer(0).start()
        server.pointAppHere()
    }

    @After
    fun tearDown() {
        server.stop()
        MmkvManager.setApSN("") // the home screen's robot, set by homeOf, is not another test's
    }

    /**
     * Runs the form request synchronously inside runBlocking. Success lands in result, and failure
     * is kept as "code msg". The parameters first pass through ApiHelper.insetLanguage, as the
     * app's own calls do. T is reified so the concrete response type reaches postFormRequest's
     * generic parameter.
     */
    private inline fun <reified T : Any> post(api: String, param: Map<String, Any?>?): T {
        var result: T? = null
        var failure: String? = null
        runBlocking {
            HttpManager.postFormRequest<T>(api, ApiHelper.insetLanguage(param), { result = it }, { msg, code -> failure = "$code $msg" })
        }
        // If the success callback never set a value, the AssertionError names the API and the
        // failure text. That text is "null" when the failure callback did not fire either.
        return result ?: throw AssertionError("$api failed: $failure")
    }

    /**
     * Signs an email up and in, and returns its user id. It also stores the session token, the
     * saved user info and lastLogin, so whoever logged in last becomes the acting user.
     */
    private fun login(email: String): Int {
        // Resets the request token before the sign-up calls, so they are not sent with the
        // previous user's session.
        MmkvManager.setRequestToken("")
        post<Map<String, Any>>("api/v1/user/sendCode", mapOf("email" to email, "code_type" to 1))
        // The verification code is read from the server's codes, keyed by the email and the same
        // code_type 1 that sendCode used. The !! fails at once if no code was issued.
        post<Map<String, Any>>("api/v1/user/register", mapOf("email" to email, "password" to "secret1",
            "code" to server.backend.codes[email to 1]!!, "server_id" to 1, "user_region" to "eu"))
        val login = post<UserInfo>("api/v1/user/login", mapOf("email" to email, "password" to "secret1"))
        tokens[email] = login.PHPSESSID
        // Without this, app code that reads the saved user would still see the previous login.
        UserInfoUtils.saveUserInfo(login) // as the login screen does
        // The profile tests open the editor with lastLogin's UserInfoX, exactly as the server
        // returned it.
        lastLogin = login
        return login.user_info!!.user_id
    }

    /**
     * Reading this before any call to login throws, because it is lateinit.
     */
    private lateinit var lastLogin: UserInfo

    /**
     * Changes only the request token; the user info saved by the last login stays in place. The !!
     * throws for an email that never logged in.
     */
    private fun switchTo(email: String) = MmkvManager.setRequestToken(tokens[email]!!)

    /**
     * Tries up to 200 rounds. Each round idles the main looper so posted LiveData updates run,
     * returns the first non-null value, and otherwise sleeps 25 ms so background requests can
     * finish. The total wait is roughly 5 s. On timeout it returns the value as it stands,
     * possibly null, and the delete test relies on that null.
     */
    private fun <T> awaitValue(data: LiveData<T>): T? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.let { return it }
            Thread.sleep(25)
        }
        return data.value
    }

    private fun publish(title: String): Int {
        val posted = post<Map<String, Any>>("api/v1/community/uploadCommunity",
            mapOf("com_title" to title, "com_pic" to listOf("upload/p.png"), "com_type" to 1))
        // The untyped map holds the id as a Double, so it is converted back to Int.
        return (posted["com_id"] as Double).toInt()
    }

    @Test
    @Config(qualifiers = "w1000dp-h500dp-land") // a landscape screen wide enough for the post grid
    fun myPostsComeInPagesAndOthersSeeThem() {
        val authorId = login("author@example.org")
        publish("one"); publish("two"); publish("three")
        // The personal centre opens on my posts
        val centre = Robolectric.buildActivity(NewPersonalCenterActivity::class.java).setup().get()
        // single() fails if the centre holds no community fragment, or more than one.
        val posts = centre.supportFragmentManager.fragments.filterIsInstance<PersonalCommunityFragment>().single()
        // The posts were published as one, two, three and are listed newest first.
        assertEquals(listOf("three", "two", "one"), awaitValue(posts.mViewModel.communityHomeList)!!.map { it.com_title })
        val first = PersonalCenterViewModel()
        // Judging by the results below, the first two arguments act as page and page size. Page 1
        // with size 2 gives three and two, and page 2 gives the remaining one.
        first.postUserCommunity(1, 2, 1, 1)
        assertEquals(listOf("three", "two"), awaitValue(first.communityHomeList)!!.map { it.com_title })
        val second = PersonalCenterViewModel()
        second.postUserCommunity(2, 2, 1, 1)
        assertEquals(listOf("one"), awaitValue(second.communityHomeList)!!.map { it.com_title })

        login("reader@example.org")
        val other = PersonalCenterViewModel()
        // The reader asks for the author's posts by id. One page of 10 holds all 3, and userInfo
        // carries the author's id.
        other.postOtherUserCommunity(authorId, 1, 10, 1, 1)
        assertEquals(3, awaitValue(other.communityHomeList)!!.size)
        assertEquals(authorId, awaitValue(other.userInfo)!!.user_id)
    }

    @Test
    fun onlyTheCommentAuthorDeletesAndTheAuthorIsTold() {
        val authorId = login("author@example.org")
        val comId = publish("Look")
        login("reader@example.org")
        val edit = CommentEditViewModel()
        edit.uploadComment(1, comId, 0, 0, authorId, "author", "Nice!", 0, "", "")
        // The new comment's cot_id is kept so that message, delete and report calls can be matched
        // against it.
        val cotId = awaitValue(edit.uploadCommentSuccess)!!.cot_id

        // the post's author sees the comment in the message centre and may not delete it
        switchTo("author@example.org")
        val messages = MessageCenterViewModel()
        messages.getNetList(1, 14)
        // In this list, type 2 marks a comment message. first() throws if none arrived.
        val comment = awaitValue(messages.netList)!!.first { it.type == 2 }
        assertEquals("Nice!", comment.content)
        assertEquals(cotId, comment.cot_id)
        val refused = CommentViewModel()
        refused.postDelCommentApi(0, cotId, comId, 1)
        // Nothing is posted to deleteComment on refusal, so awaitValue runs its full ~5 s and
        // returns null.
        assertNull(awaitValue(refused.deleteComment))

        // its author may
        switchTo("reader@example.org")
        val deleted = CommentViewModel()
        deleted.postDelCommentApi(0, cotId, comId, 1)
        // On success, deleteComment carries 0, the same value passed as the first argument.
        assertEquals(0, awaitValue(deleted.deleteComment))

        // and the message goes from the author's list when deleted there
        switchTo("author@example.org")
        val del = MessageCenterViewModel()
        del.postDelMessage(comment.category, comment.mess_id, 3)
        // delPosition echoes the third argument, 3, once the server has removed the message.
        assertEquals(3, awaitValue(del.delPosition))
        val after = MessageCenterViewModel()
        after.getNetList(1, 14)
        // A fresh view model fetches the list again, so the check reflects the server's state and
        // not a cached list.
        assertEquals(0, awaitValue(after.netList)!!.count { it.type == 2 })
    }

    @Test
    fun aCommentIsReportedWithAServerReason() {
        val authorId = login("author@example.org")
        val comId = publish("Look")
        val edit = CommentEditViewModel()
        edit.uploadComment(1, comId, 0, 0, authorId, "author", "Spam here", 0, "", "")
        val cotId = awaitValue(edit.uploadCommentSuccess)!!.cot_id

        login("reader@example.org")
        val report = CommentViewModel()
        // The same first argument, 2, is used when fetching the reasons and when sending the
        // report.
        report.postReportList(2)
        val reason = awaitValue(report.reportTypeList)!!.first()
        report.postReportApi(2, intArrayOf(reason.pro_id), cotId)
        // Polls until the server has recorded any action. Once one arrives, the remaining rounds
        // do nothing, so the wait is at most about 5 s.
        repeat(200) { if (server.backend.actions.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
        // The endpoint is matched ignoring case, and single() fails unless exactly one report was
        // recorded.
        val sent = server.backend.actions.single { it.first.equals("report/reportApi", true) }.second
        assertEquals(cotId, sent.get("cot_id").asInt)
        assertEquals(reason.pro_id, sent.getAsJsonArray("rep_type")[0].asInt)
    }

    /**
     * Works like awaitValue, but on any lambda and for 300 rounds (about 7.5 s), and returns null
     * on timeout. Callers use takeIf or ifEmpty to turn "not yet" into null.
     */
    private fun <T> waitFor(value: () -> T?): T? {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        return null
    }

    /** Logs in and makes the home screen's conditions: a robot bound, the guide done. */
    private fun homeOf(email: String): Pair<Int, () -> MainActivity> {
        val userId = login(email)
        // The same serial reappears in the survey URL that the home screen builds.
        MmkvManager.setApSN("SN0001")
        MmkvManager.setFinishGuide(100)
        MmkvManager.setLoonaMedalGuideFirst(false)
        // The activity is built lazily, so the test can set server state such as noviceProgress or
        // notice before the home screen loads.
        return userId to { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    }

    /** The picked avatar goes to the file store; nickname, sex and birthday are saved and shown again. */
    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xhdpi")
    fun editProfileAvatarNameSexAndBirthday() {
        val userId = login("fan@example.org")
        // Granted up front, so the avatar click goes straight to the picker that
        // nextStartedActivityForResult captures.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA)
        // The editor gets its user through the "UserInfo" extra. The same lambda reopens it later
        // with the server's saved copy.
        val open = { info: UserInfoX -> Robolectric.buildActivity(PersonalInfoEditActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), PersonalInfoEditActivity::class.java).putExtra("UserInfo", info)).setup().get() }
        val edit = open(lastLogin.user_info!!)
        // the picker opens once per 600 ms of the clock, which restarts with each test: forget another test's open
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, SystemClock.elapsedRealtime() - 600)
        edit.mDatabinding.personalInfoEditAvatarTv.performClick()
        val picker = shadowOf(edit).nextStartedActivityForResult
        val image = File.createTempFile("face", ".png")
        // A real 8×8 PNG is written, so its bytes can be compared with what the server stored.
        image.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION,
            arrayListOf(LocalMedia().apply { path = image.path; realPath = image.path; mimeType = "image/png" })))
        // Waits until the server's user has a non-empty avatar path; ifEmpty turns an empty path
        // into null for waitFor.
        val avatar = waitFor { server.backend.users[userId]!!.avatar.ifEmpty { null } }!!
        assertTrue(avatar, avatar.startsWith("upload/userpublic/$userId/head_img/"))
        assertArrayEquals(image.readBytes(), server.backend.files[avatar])

        edit.mDatabinding.personalInfoNameEt.setText("Robo fan")
        // Tapping the girl icon is expected to be saved as gender 3, as asserted below.
        edit.mDatabinding.personalInfoSexGirlIv.performClick()
        tap(edit.mDatabinding.personalInfoBirthdayEt)
        // the birthday wheels open on today side by side in the card, each wide enough for its whole item
        val birth = waitFor { edit.supportFragmentManager.findFragmentByTag("BIRTH_DIALOG") as DialogFragment? }!!
        val window = birth.dialog!!.window!!.decorView
        // Returns a view's bounds in window coordinates, so views from different parents can be
        // compared.
        fun box(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        val (year, month, day) = listOf(R.id.year, R.id.month, R.id.day).map { birth.requireView().findViewById<WheelView>(it) }
        // A reference Paint at 16 sp (size times scaledDensity). Each wheel must be at least as
        // wide as its current item measured with it.
        val text = Paint().apply { textSize = 16 * edit.resources.displayMetrics.scaledDensity; typeface = Typeface.DEFAULT }
        for (wheel in listOf(year, month, day)) {
            assertTrue(box(wheel).toString(), box(birth.requireView()).contains(box(wheel)))
            assertTrue(wheel.adapter.getItem(wheel.currentItem).toString(), wheel.width >= text.measureText(wheel.adapter.getItem(wheel.currentItem).toString()))
        }
        // The three wheels must run left to right: year, then month, then day, with no overlap.
        assertTrue(box(year).right <= box(month).left && box(month).right <= box(day).left)
        // drag the year twenty rows back, as a finger does
        val (x, y) = box(year).run { centerX().toFloat() to centerY().toFloat() }
        // Takes one row as a third of the wheel's height. Moving the finger down 20 rows scrolls
        // the year back by 20, with events spaced 1000 ms apart.
        val row = year.height / 3f
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 10 * row, MotionEvent.ACTION_MOVE to 20 * row, MotionEvent.ACTION_UP to 20 * row)
            .forEachIndexed { i, (action, dy) -> window.dispatchTouchEvent(MotionEvent.obtain(0, i * 1000L, action, x, y + dy, 0)) }
        // Advances the clock by 20 steps of 50 ms and calls computeScroll each time, so the wheel
        // settles on its final item before confirming.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); year.computeScroll() }
        tap(birth.requireView().findViewById(R.id.dialog_sure_tv), window)
        shadowOf(Looper.getMainLooper()).idle()
        // If the current year is Y, the picked birthday must start with Y-20 followed by a dash.
        val born = Calendar.getInstance().get(Calendar.YEAR) - 20
        assertTrue(edit.mDatabinding.personalInfoBirthdayEt.text.startsWith("$born-"))
        edit.mDatabinding.personalInfoSaveTv.performClick()

        // The editor returns the saved user as "UserInfoX" in its result intent once the save
        // succeeds.
        val saved = waitFor { shadowOf(edit).resultIntent?.getSerializableExtra("UserInfoX") as UserInfoX? }!!
        val u = server.backend.users[userId]!!
        assertEquals(listOf("Robo fan", 3, avatar), listOf(u.nick, u.gender, u.avatar))
        // opened again with what the server kept
        val again = open(saved)
        assertEquals("Robo fan", again.mDatabinding.personalInfoNameEt.text.toString())
        assertEquals(3, again.userGender)
        assertEquals(edit.mDatabinding.personalInfoBirthdayEt.text.toString(), again.mDatabinding.personalInfoBirthdayEt.text.toString())
        // The server stores the birthday in seconds: the shown date is parsed in the default time
        // zone, and its milliseconds are divided by 1000.
        assertEquals(SimpleDateFormat("yyyy-MM-dd").parse(again.mDatabinding.personalInfoBirthdayEt.text.toString())!!.time / 1000, u.birthday!!.toLong())
    }

    /** The home screen's growth card lists the novice tasks; a finished one is collected, an open one opens its Flutter page. */
    @Test
    @Config(application = MyApplication::class) // the home screen runs its Flutter pages on the app's engine group
    fun growthCardCollectsAFinishedTaskAndOpensAnOpenOne() {
        val (userId, start) = homeOf("fan@example.org")
        // Task 1 reports progress 100 before the home screen loads.
        server.backend.noviceProgress[userId] = hashMapOf(1 to 100) // the robot reported the first task done
        val home = start()
        // Waits until the card lists all 5 novice tasks.
        val card = waitFor { home.findViewById<RecyclerView>(R.id.card_change_recyclerview)?.takeIf { (it.adapter?.itemCount ?: 0) == 5 } }!!
        // Lays the card out again on every call, because rows shift after a task is collected.
        fun row(i: Int): View {
            card.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            card.layout(0, 0, 600, 2000)
            return card.findViewHolderForAdapterPosition(i)!!.itemView
        }
        row(1).performClick() // "Say hello", finished: collect it
        assertEquals(setOf(1), waitFor { server.backend.noviceDone[userId]?.takeIf { it.isNotEmpty() } })
        // Collecting removes the row, so the count drops from 5 to 4, and row 1 now holds the next
        // task.
        assertEquals(4, waitFor { card.adapter!!.itemCount.takeIf { it == 4 } })
        assertEquals(View.GONE, home.mDatabinding.framLayout.visibility)
        row(1).performClick() // "Play a game", still open: its page opens
        assertEquals(View.VISIBLE, home.mDatabinding.framLayout.visibility)
        // takeIf turns false into null, so waitFor keeps polling until a FlutterFragment is
        // attached.
        assertTrue(waitFor { home.supportFragmentManager.fragments.any { it is FlutterFragment }.takeIf { it } } == true)
    }

    /** A survey opens in the translucent web dialog on the home screen; the page's answer and close go back, and it stays closed. */
    @Test
    @Config(application = MyApplication::class) // the home screen runs its Flutter pages on the app's engine group
    fun surveyShowsInTheWebDialogUntilClosed() {
        val (userId, start) = homeOf("fan@example.org")
        // Set before start(), so the home screen finds the notice on its first load.
        server.backend.notice = "web/collect/survey"
        val home = start()
        val dialog = waitFor { home.supportFragmentManager.findFragmentByTag(DialogFactory.SHOWTRANSLUCENTWEBVIEWDIALOG) as DialogFragment? }!!
        // Searches depth-first for the first WebView in the dialog's view tree.
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val web = shadowOf(find(dialog.requireView())!!)
        // The URL carries the platform, the serial set by homeOf and the user's id.
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.contains("web/collect/survey?platform=android&sn=SN0001&userid=$userId"))
        // The page talks to the app through the interface registered as "messageHandlers". Calling
        // it directly plays the page's part.
        val page = web.getJavascriptInterface("messageHandlers") as WebViewDialogJavaScriptInterface
        page.getFeedback("{\"answer\":\"A lot\"}")
        page.closeWebView("{\"close_type\":1}")
        // The return value is ignored, because the assertion below repeats the check.
        waitFor { server.backend.noticeClosed.takeIf { userId in it } }
        assertTrue(userId in server.backend.noticeClosed)
        assertEquals("A lot", server.backend.noticeAnswers.single { it.first == userId }.second.get("answer").asString)
        assertNull(home.supportFragmentManager.findFragmentByTag(DialogFactory.SHOWTRANSLUCENTWEBVIEWDIALOG))
    }

    /** An expired token opens Login once; the personal centre below, shown again after the new login, does not open it again. */
    @Test
    @Config(application = MyApplication::class, qualifiers = "w1000dp-h500dp-land") // the app watches every screen for an expired token
    fun expiredTokenOpensLoginOnceNotAgainBackInTheCentre() {
        login("fan@example.org")
        val centre = Robolectric.buildActivity(NewPersonalCenterActivity::class.java).setup()
        // The centre is left stopped beneath the editor, as it would be with another screen on
        // top.
        centre.pause().stop() // the profile editor opens on top
        val edit = Robolectric.buildActivity(PersonalInfoEditActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), PersonalInfoEditActivity::class.java).putExtra("UserInfo", lastLogin.user_info)).setup()
        // The server does not know this token, so the next save gets an expired-token answer.
        MmkvManager.setRequestToken("expired")
        edit.get().mDatabinding.personalInfoNameEt.setText("Robo fan")
        edit.get().mDatabinding.personalInfoSaveTv.performClick()
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        // Each call drains the app's queue of started activities up to the first Login. The second
        // call therefore sees only activities started after the first one.
        fun loginOpened() = generateSequence { app.nextStartedActivity }.any { it.component?.className == LoginActivity::class.java.name }
        assertTrue(waitFor { loginOpened().takeIf { it } } == true)

        switchTo("fan@example.org") // logged in anew
        edit.pause().stop().destroy()
        // Brings the centre back after the new login; no further Login may be started.
        centre.start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, loginOpened())
    }

    /** Lays a list out in a 1000x1000 box and gives the row at [position]. */
    private fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 1000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Runs [block], failing on what would end the app: an exception left uncaught on the main thread (in a coroutine, say). */
    private fun withoutCrash(block: () -> Unit) {
        val main = Thread.currentThread()
        val before = main.uncaughtExceptionHandler
        var crash: Throwable? = null
        // Keeps only the first uncaught exception, and the handler is restored in finally even if
        // block throws. An exception thrown by block itself propagates as it is, and any recorded
        // crash is then not reported.
        main.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crash = crash ?: e }
        try {
            block()
        } finally {
            main.uncaughtExceptionHandler = before
        }
        crash?.let { throw AssertionError("the app crashed", it) }
    }

    /** An album image is deleted and its dialog closed before the answer comes; the image goes and the app does not crash. */
    @Test
    @Config(qualifiers = "w1000dp-h500dp-land")
    fun albumImageDeletedWithItsDialogClosedFirst() {
        val userId = login("fan@example.org")
        server.backend.addGptImage(userId, "a cat on the moon", byteArrayOf(1, 2, 3))
        val centre = Robolectric.buildActivity(NewPersonalCenterActivity::class.java).setup().get()
        centre.findViewById<View>(R.id.diy_image).performClick()
        // Waits until the album fragment has loaded the single image added above.
        val album = waitFor { centre.supportFragmentManager.fragments.filterIsInstance<PersonalDIYFragment>().singleOrNull()?.takeIf { it.listData.size == 1 } }!!
        row(album.requireView().findViewById(R.id.recycler_view), 1).performClick() // row 0 is a spacer
        val dialog = waitFor { centre.supportFragmentManager.findFragmentByTag("GPTDIYIMAGEDIALOG") as DialogFragment? }!!
        // The expected toast text is taken from resources through LanguageUtils, so it follows the
        // app's language.
        val deleted = LanguageUtils.getLanguageString(R.string.cr_cm_delete_success)
        withoutCrash {
            dialog.requireView().findViewById<View>(R.id.delete_gpt_item).performClick()
            // Closes the dialog at once, before the delete answer has been handled.
            dialog.requireView().findViewById<View>(R.id.gpt_item_close_dialog).performClick()
            // The text is read from the toast's own view, in its toast_text field.
            assertEquals(deleted, waitFor { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString()?.takeIf { it == deleted } })
        }
        // The server must have removed the image even though the dialog closed first.
        assertTrue(server.backend.gptImages.isEmpty())
    }

    /** After the centre is rebuilt from saved state (the process was ended): a reply from the restored message centre is sent and its editor closes. */
    @Test
    @Config(qualifiers = "w1000dp-h500dp-land")
    fun replyFromTheRestoredMessageCentre() {
        val authorId = login("author@example.org")
        val comId = publish("Look")
        login("reader@example.org")
        val edit = CommentEditViewModel()
        edit.uploadComment(1, comId, 0, 0, authorId, "author", "Nice!", 0, "", "")
        val cotId = awaitValue(edit.uploadCommentSuccess)!!.cot_id
        switchTo("author@example.org")
        MmkvManager.setAuthentication(1) // the real-name check was passed before
        val first = Robolectric.buildActivity(NewPersonalCenterActivity::class.java).setup()
        // Opens the message tab, so the saved state includes it.
        first.get().findViewById<View>(R.id.message).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Saves state after pause and stop, as the system does before the process is ended.
        val saved = Bundle().also { first.pause().stop().saveInstanceState(it) }
        first.destroy()

        // setup(saved) rebuilds the centre and its fragments from that bundle.
        val centre = Robolectric.buildActivity(NewPersonalCenterActivity::class.java).setup(saved).get()
        centre.findViewById<View>(R.id.message).performClick()
        val messages = centre.supportFragmentManager.fragments.filterIsInstance<MessageCenterFragment>().single()
        // Waits for more than one adapter item before using row 0.
        val list = waitFor { messages.requireView().findViewById<RecyclerView>(R.id.my_recyclerview).takeIf { (it.adapter?.itemCount ?: 0) > 1 } }!!
        // Row 0's look_detail opens the comment editor on the centre.
        row(list, 0).findViewById<View>(R.id.look_detail).performClick()
        centre.findViewById<EditText>(R.id.et_comment_edit).setText("Thanks")
        val editor = centre.findViewById<View>(R.id.fl_comment_layout)
        withoutCrash {
            centre.findViewById<View>(R.id.commit).performClick()
            assertEquals(View.GONE, waitFor { editor.visibility.takeIf { it == View.GONE } })
        }
        // The reply is stored under the original comment, whose id is its parentId.
        assertEquals(cotId, server.backend.comments.values.single { it.content == "Thanks" }.parentId)
        assertNull(centre.supportFragmentManager.findFragmentByTag("CommentEditFragment"))
    }

    /** After another user's centre is rebuilt from saved state: one list, still of that user's posts. */
    @Test
    @Config(qualifiers = "w1000dp-h500dp-land")
    fun anotherUsersPostsStayAloneWhenTheCentreIsRestored() {
        val authorId = login("author@example.org")
        publish("one")
        login("reader@example.org")
        // The reader's own post exists, so a list mixing in the viewer's posts would show it.
        publish("mine")
        // The "userId" extra opens the author's centre instead of the viewer's own.
        val open = Intent(ApplicationProvider.getApplicationContext(), NewPersonalCenterActivity::class.java).putExtra("userId", authorId)
        val first = Robolectric.buildActivity(NewPersonalCenterActivity::class.java, open).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val saved = Bundle().also { first.pause().stop().saveInstanceState(it) }
        first.destroy()

        val centre = Robolectric.buildActivity(NewPersonalCenterActivity::class.java, open).setup(saved).get()
        val posts = centre.supportFragmentManager.fragments.filterIsInstance<PersonalCommunityFragment>().single()
        // After restoring, there is still a single community fragment, and it lists only the
        // author's post.
        assertEquals(listOf("one"), awaitValue(posts.mViewModel.communityHomeList)!!.map { it.com_title })
    }
}
