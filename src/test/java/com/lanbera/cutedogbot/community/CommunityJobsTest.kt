package com.lanbera.cutedogbot.community

import com.lanbera.cutedogbot.pointAppHere
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.lanbera.cutedogbot.center.viewmodel.MedalViewModel
import com.lanbera.cutedogbot.community.activity.BannerViewActivity
import com.lanbera.cutedogbot.community.viewmodel.CommentEditViewModel
import com.lanbera.cutedogbot.community.viewmodel.CommunitySearchViewModel
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.App
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.mmkv.MmkvManager
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.BackendServer

/**
 * Community and personal-centre jobs through the app's own view models against the backend stand-in.
 * A post published by one user is searched for by tag, commented on by another and the counts come
 * back from the server; that user's medals are listed. Picked images are previewed before publishing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CommunityJobsTest {
    private lateinit var server: BackendServer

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

    /** Registers and logs in a user; the app then sends that user's token. Returns the user id. */
    private fun login(email: String): Int {
        MmkvManager.setRequestToken("")
        post<Map<String, Any>>("api/v1/user/sendCode", mapOf("email" to email, "code_type" to 1))
        post<Map<String, Any>>("api/v1/user/register", mapOf("email" to email, "password" to "secret1",
            "code" to server.backend.codes[email to 1]!!, "server_id" to 1, "user_region" to "eu"))
        val login = post<Map<String, Any>>("api/v1/user/login", mapOf("email" to email, "password" to "secret1"))
        MmkvManager.setRequestToken(login["PHPSESSID"] as String)
        @Suppress("UNCHECKED_CAST")
        return ((login["user_info"] as Map<String, Any>)["user_id"] as Double).toInt()
    }

    private fun <T> awaitValue(data: LiveData<T>): T? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.let { return it }
            Thread.sleep(25)
        }
        return data.value
    }

    private fun publish(title: String, mark: String): Int {
        val posted = post<Map<String, Any>>("api/v1/community/uploadCommunity",
            mapOf("com_title" to title, "com_pic" to listOf("upload/p.png"), "com_type" to 1, "com_mark" to listOf(mark)))
        return (posted["com_id"] as Double).toInt()
    }

    @Test
    fun searchFindsThePublishedTag() {
        login("author@example.org")
        publish("My robot dances", "robotdance")
        val search = CommunitySearchViewModel()
        search.getSearchTag("robot", 1)
        val marks = awaitValue(search.communitySearchList)!!.map { it.mark_name }
        // the typed text first, then the server's matching tags
        assertEquals(listOf("robot", "robotdance"), marks)
    }

    @Test
    fun commentIsStoredAndCountedAndEmptyIsRefused() {
        val authorId = login("author@example.org")
        val comId = publish("Look", "pets")
        login("reader@example.org")
        val edit = CommentEditViewModel()
        edit.uploadComment(1, comId, 0, 0, authorId, "author", "Nice!", 0, "", "")
        assertEquals("Nice!", awaitValue(edit.uploadCommentSuccess)!!.content)

        val empty = CommentEditViewModel()
        empty.uploadComment(1, comId, 0, 0, authorId, "author", "", 0, "", "")
        assertNull(awaitValue(empty.uploadCommentSuccess))

        val detail = post<Map<String, Map<String, Any>>>("api/v1/community/communityDetail", mapOf("com_id" to comId))
        assertEquals(1.0, detail["list"]!!["cot_count"])
    }

    @Test
    fun medalsOfAUserAreListed() {
        val userId = login("author@example.org")
        val medals = MedalViewModel()
        medals.postOthMedal(userId)
        val list = awaitValue(medals.medalBeanLiveData)!!.list
        assertTrue(list.isNotEmpty())
    }

    @Test
    fun publishPreviewPagesThroughThePickedImages() {
        val pictures = (1..2).map { File.createTempFile("pick", ".png").path }
        val intent = Intent(ApplicationProvider.getApplicationContext(), BannerViewActivity::class.java)
            .putStringArrayListExtra("imageUrl", ArrayList(pictures)).putExtra("currentPosition", 1)
        val screen = Robolectric.buildActivity(BannerViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, screen.mDatabinding.bannerView.currentItem)
        assertEquals(2, screen.mDatabinding.bannerIndicator.childCount)
    }
}
