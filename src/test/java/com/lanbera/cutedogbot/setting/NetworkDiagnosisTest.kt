/*
 * Runs the network diagnosis against a local BackendServer, first with a real login session and
 * then with a session token the backend never issued. A user is created through sendCode, register
 * and login via post(), and the login's PHPSESSID becomes the request token. diagnose() then reads
 * the state that the view model publishes.
 */
package com.lanbera.cutedogbot.setting

import com.lanbera.cutedogbot.pointAppHere
import android.os.Looper
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.setting.home.viewmodel.NetworkEnvironmentDiagnosisViewModel
import com.lorvinix.lib.App
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.mmkv.MmkvManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.BackendServer

/**
 * The network diagnosis reaches the backend with the user's session (robotInfo answers: 1),
 * and reports a refused session as a failure (2).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class NetworkDiagnosisTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer(0).start()
        server.pointAppHere()
        // The request token is cleared so each test starts with no session.
        MmkvManager.setRequestToken("")
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Failures are ignored by the error callback, so a failed call surfaces as an AssertionError
     * naming the api.
     */
    private fun post(api: String, param: Map<String, Any?>): Map<String, Any> {
        var result: Map<String, Any>? = null
        runBlocking {
            HttpManager.postFormRequest<Map<String, Any>>(api, ApiHelper.insetLanguage(param), { result = it }, { _, _ -> })
        }
        return result ?: throw AssertionError("$api failed")
    }

    /**
     * A fresh view model is used on each call so an earlier state is not carried over. The main
     * looper is pumped every 20 ms until a state arrives, and null after 10 seconds fails the
     * comparison.
     */
    private fun diagnose(): Int? {
        val viewModel = NetworkEnvironmentDiagnosisViewModel()
        var state: Int? = null
        viewModel.netState.observeForever { state = it }
        viewModel.getRobotInfo()
        val deadline = System.currentTimeMillis() + 10_000
        while (state == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return state
    }

    @Test
    fun robotInfoAnswersWithTheSessionAndFailsWithout() {
        val email = "owner@example.org"
        post("api/v1/user/sendCode", mapOf("email" to email, "code_type" to 1))
        // Registration needs the code the backend stored for this email with code type 1, read
        // straight from its code map.
        post("api/v1/user/register", mapOf("email" to email, "password" to "secret1",
            "code" to server.backend.codes[email to 1]!!, "server_id" to 1, "user_region" to "eu"))
        val login = post("api/v1/user/login", mapOf("email" to email, "password" to "secret1"))
        MmkvManager.setRequestToken(login["PHPSESSID"] as String)
        assertEquals(1, diagnose())

        MmkvManager.setRequestToken("no-such-token")
        assertEquals(2, diagnose())
    }
}
