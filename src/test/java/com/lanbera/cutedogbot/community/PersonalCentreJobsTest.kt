package com.lanbera.cutedogbot.community

import com.lanbera.cutedogbot.pointAppHere
import android.os.Looper
import androidx.lifecycle.LiveData
import com.lanbera.cutedogbot.center.viewmodel.MessageCenterViewModel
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
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.BackendServer

/**
 * Personal centre jobs through the app's view models against the backend stand-in: my posts in pages,
 * a comment only its author may delete, the message it leaves in the post author's message centre,
 * and reporting a comment.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class PersonalCentreJobsTest {
    private lateinit var server: BackendServer
    private val tokens = HashMap<String, String>()

    @Before
    fun setUp() {
        server = BackendServer(0).start()
        server.pointAppHere()
    }

    @After
    fun tearDown() = server.stop()

    private inline fun <reified T : Any> post(api: String, param: Map<String, Any?>?): T {
        var result: T? = null
        var failure: String? = null
        runBlocking {
            HttpManager.postFormRequest<T>(api, ApiHelper.insetLanguage(param), { result = it }, { msg, code -> failure = "$code $msg" })
        }
        return result ?: throw AssertionError("$api failed: $failure")
    }

    private fun login(email: String): Int {
        MmkvManager.setRequestToken("")
        post<Map<String, Any>>("api/v1/user/sendCode", mapOf("email" to email, "code_type" to 1))
        post<Map<String, Any>>("api/v1/user/register", mapOf("email" to email, "password" to "secret1",
            "code" to server.backend.codes[email to 1]!!, "server_id" to 1, "user_region" to "eu"))
        val login = post<Map<String, Any>>("api/v1/user/login", mapOf("email" to email, "password" to "secret1"))
        tokens[email] = login["PHPSESSID"] as String
        MmkvManager.setRequestToken(tokens[email]!!)
        @Suppress("UNCHECKED_CAST")
        return ((login["user_info"] as Map<String, Any>)["user_id"] as Double).toInt()
    }

    private fun switchTo(email: String) = MmkvManager.setRequestToken(tokens[email]!!)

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
        return (posted["com_id"] as Double).toInt()
    }

    @Test
    fun myPostsComeInPagesAndOthersSeeThem() {
        val authorId = login("author@example.org")
        publish("one"); publish("two"); publish("three")
        val first = PersonalCenterViewModel()
        first.postUserCommunity(1, 2, 1, 1)
        assertEquals(listOf("three", "two"), awaitValue(first.communityHomeList)!!.map { it.com_title })
        val second = PersonalCenterViewModel()
        second.postUserCommunity(2, 2, 1, 1)
        assertEquals(listOf("one"), awaitValue(second.communityHomeList)!!.map { it.com_title })

        login("reader@example.org")
        val other = PersonalCenterViewModel()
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
        val cotId = awaitValue(edit.uploadCommentSuccess)!!.cot_id

        // the post's author sees the comment in the message centre and may not delete it
        switchTo("author@example.org")
        val messages = MessageCenterViewModel()
        messages.getNetList(1, 14)
        val comment = awaitValue(messages.netList)!!.first { it.type == 2 }
        assertEquals("Nice!", comment.content)
        assertEquals(cotId, comment.cot_id)
        val refused = CommentViewModel()
        refused.postDelCommentApi(0, cotId, comId, 1)
        assertNull(awaitValue(refused.deleteComment))

        // its author may
        switchTo("reader@example.org")
        val deleted = CommentViewModel()
        deleted.postDelCommentApi(0, cotId, comId, 1)
        assertEquals(0, awaitValue(deleted.deleteComment))

        // and the message goes from the author's list when deleted there
        switchTo("author@example.org")
        val del = MessageCenterViewModel()
        del.postDelMessage(comment.category, comment.mess_id, 3)
        assertEquals(3, awaitValue(del.delPosition))
        val after = MessageCenterViewModel()
        after.getNetList(1, 14)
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
        report.postReportList(2)
        val reason = awaitValue(report.reportTypeList)!!.first()
        report.postReportApi(2, intArrayOf(reason.pro_id), cotId)
        repeat(200) { if (server.backend.actions.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
        val sent = server.backend.actions.single { it.first.equals("report/reportApi", true) }.second
        assertEquals(cotId, sent.get("cot_id").asInt)
        assertEquals(reason.pro_id, sent.getAsJsonArray("rep_type")[0].asInt)
    }
}
