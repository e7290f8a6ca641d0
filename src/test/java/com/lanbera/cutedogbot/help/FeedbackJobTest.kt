/*
 * Registers and logs in an account on the backend test server, then drives the feedback view
 * model. A temporary photo is uploaded first, and the path it returns is posted along with the
 * text. A second view model then fetches the feedback history. The checks cover the feedback
 * record and file bytes the server stored, and the history list the app received.
 */
package com.lanbera.cutedogbot.help

import com.lanbera.cutedogbot.pointAppHere
import android.os.Looper
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.setting.home.bean.FeedbackBean
import com.lanbera.cutedogbot.setting.home.viewmodel.FeedbackViewModel
import com.lanbera.cutedogbot.setting.home.viewmodel.WriteOpinionVieNewModel
import com.lorvinix.lib.App
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.inter.UploadProgressListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.BackendServer
import java.io.File

/** Feedback with a photo goes to COS and api/v1/report/feedBackApiV3, and shows in the history. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class FeedbackJobTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer(0).start()
        server.pointAppHere()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Blocks on the form request and returns its parsed body. The failure callback is ignored, so
     * any failed call surfaces as an AssertionError that names the API.
     */
    private inline fun <reified T : Any> post(api: String, param: Map<String, Any?>?): T {
        var result: T? = null
        runBlocking { HttpManager.postFormRequest<T>(api, ApiHelper.insetLanguage(param), { result = it }, { _, _ -> }) }
        return result ?: throw AssertionError("$api failed")
    }

    @Test
    fun feedbackWithAPhotoIsUploadedAndListed() {
        val email = "fb@example.com"
        MmkvManager.setRequestToken("")
        post<Map<String, Any>>("api/v1/user/sendCode", mapOf("email" to email, "code_type" to 1))
        post<Map<String, Any>>("api/v1/user/register", mapOf("email" to email, "password" to "secret1",
            "code" to server.backend.codes[email to 1]!!, "server_id" to 1, "user_region" to "eu"))
        val login = post<Map<String, Any>>("api/v1/user/login", mapOf("email" to email, "password" to "secret1"))
        // From here on, requests carry the login's PHPSESSID. The user_id arrives as a Double in
        // this untyped map and is truncated to Int.
        MmkvManager.setRequestToken(login["PHPSESSID"] as String)
        @Suppress("UNCHECKED_CAST")
        MmkvManager.setUserId(((login["user_info"] as Map<String, Any>)["user_id"] as Double).toInt())

        val photo = File.createTempFile("shot", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val media = LocalMedia().apply { path = photo.path; mimeType = "image/jpeg"; size = photo.length() }
        var param: String? = null
        val viewModel = WriteOpinionVieNewModel()
        viewModel.uploadFeedBack("The robot stops", listOf(media), object : UploadProgressListener {
            override fun onProgress(bytesUploaded: Long, bytesTotal: Long) {}
            override fun onUpLoadFileSuccess(path: String) { param = path }
            override fun onUpLoadFileFail(message: String, code: Int) { throw AssertionError(message) }
        })
        var sent: Boolean? = null
        viewModel.uploadResult.observeForever { sent = it }
        // param is read as soon as uploadFeedBack returns, so the success callback must already
        // have set it by then; if it has not, the !! throws.
        viewModel.postFeedBacApi(param!!)
        val history = FeedbackViewModel()
        var list: List<FeedbackBean>? = null
        // Up to 300 passes of about 20 ms each run the main looper, and the history is requested
        // when the post has reported success. After the list arrives, return@repeat only skips
        // that pass's sleep, so the remaining passes run without pausing.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (sent == true && list == null) { history.mList.observeForever { list = it }; history.getNetList(1, 10) }
            if (list != null) return@repeat
            Thread.sleep(20)
        }
        assertEquals(true, sent)
        val stored = server.backend.feedbacks.single().fields
        assertEquals("The robot stops", stored.get("content").asString)
        // Exactly one stored file must sit under a feedback_img path, hold the photo's four bytes,
        // and be named inside the stored feedback record.
        val key = server.backend.files.keys.single { it.contains("/feedback_img/") }
        assertArrayEquals(photo.readBytes(), server.backend.files[key])
        assertTrue(stored.toString().contains(key))
        assertEquals(1, list?.size)
    }
}
