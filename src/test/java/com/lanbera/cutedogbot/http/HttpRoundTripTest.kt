/*
 * Runs the app's own HTTP stack against a BackendServer, sending each request through
 * HttpManager.postFormRequest with the parameters ApiHelper.insetLanguage adds. setUp starts the
 * server, stores its address where the app reads its host, and clears the request token, and
 * tearDown stops the server. One test goes through send code, register, server lookup, login, a
 * COS upload and a community post read back. The other checks that an unknown token reports result
 * 100 to the error callback and to the application's login event.
 */
package com.lanbera.cutedogbot.http

import com.lanbera.cutedogbot.pointAppHere
import android.os.Looper
import com.lorvinix.lib.App
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.ServerConfig
import com.lorvinix.lib.mmkv.MmkvManager
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.BackendServer

/**
 * Requests made by the app's own HTTP layer (HttpManager / RxHttp / ResponseParser / ApiHelper)
 * reach the backend stand-in, and its answers land in the app's beans.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class HttpRoundTripTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer(0).start()
        // What the start command does before the app starts: the stored API host is the stand-in.
        server.pointAppHere()
        // Each test starts without a session token, and login stores the real one later.
        MmkvManager.setRequestToken("")
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Relies on postFormRequest having called one of its callbacks by the time runBlocking
     * returns. If neither ran, result stays null and the AssertionError reads "failed: null".
     * reified T lets the reply parse into the caller's bean type.
     */
    private inline fun <reified T : Any> post(api: String, param: Map<String, Any?>?): T {
        var result: T? = null
        var failure: String? = null
        runBlocking {
            HttpManager.postFormRequest<T>(api, ApiHelper.insetLanguage(param), { result = it }, { msg, code -> failure = "$code $msg" })
        }
        return result ?: throw AssertionError("$api failed: $failure")
    }

    @Test
    fun registerLoginPostAndReadBack() {
        val email = "kid@example.org"
        post<Map<String, Any>>("api/v1/user/sendCode", mapOf("email" to email, "code_type" to 1))
        // The verification code is read straight from the server's table, keyed by the pair
        // (email, 1).
        val code = server.backend.codes[email to 1]!!
        val registered = post<Map<String, Any>>("api/v1/user/register",
            mapOf("email" to email, "password" to "secret1", "code" to code, "server_id" to 1, "user_region" to "eu"))
        assertTrue((registered["PHPSESSID"] as String).isNotEmpty())

        // Login as LoginActivity does it: loginServer's server_info goes into ApiUrl, then login.
        val host = post<Map<String, ServerConfig>>("api/v1/user/loginServer", mapOf("email" to email))
        ApiUrl.setServerConfig(host["server_info"])
        assertEquals(server.baseUrl + "/", ApiUrl.newBaseUrl)
        val login = post<Map<String, Any>>("api/v1/user/login", mapOf("email" to email, "password" to "secret1"))
        MmkvManager.setRequestToken(login["PHPSESSID"] as String)
        @Suppress("UNCHECKED_CAST")
        val userId = ((login["user_info"] as Map<String, Any>)["user_id"] as Double).toInt()

        // A picture goes to the file store through COS (temporary keys from the backend), then a post names it.
        val picture = File.createTempFile("pic", ".png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val key = "upload/userpublic/$userId/com_img/pic.png"
        // The test expects null from cosUploadSync, then fetches baseFileUrl plus the key with a
        // plain OkHttp client and expects the same 4 bytes back.
        assertNull(ApiHelper.cosUploadSync(key, picture.path, 1, null))
        val served = OkHttpClient().newCall(Request.Builder().url(ApiHelper.baseFileUrl + key).build()).execute()
        assertEquals(4, served.body!!.bytes().size)

        val posted = post<Map<String, Any>>("api/v1/community/uploadCommunity",
            mapOf("com_title" to "My robot", "com_pic" to listOf(key), "com_type" to 1))
        val comId = (posted["com_id"] as Double).toInt()
        val detail = post<Map<String, Map<String, Any>>>("api/v1/community/communityDetail", mapOf("com_id" to comId))
        assertEquals("My robot", detail["list"]!!["com_title"])
        // com_pic is sent as a list but read back as its JSON text, so the single key comes back
        // as ["key"].
        assertEquals("[\"$key\"]", detail["list"]!!["com_pic"])
    }

    @Test
    fun expiredTokenReportsResult100ToTheApp() {
        MmkvManager.setRequestToken("no-such-token")
        var code = 0
        var message = ""
        runBlocking {
            HttpManager.postFormRequest<Map<String, Any>>("api/v1/robot/robotInfo", ApiHelper.insetLanguage(null),
                { }, { msg, c -> message = msg; code = c })
        }
        assertEquals(100, code)
        assertTrue(message.isNotEmpty())
        // The login event is read only after the main looper has run its pending work.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(100, App.instance.loginLiveEvent.value!!.result)
    }
}
