package com.lanbera.cutedogbot.device

import android.os.Looper
import android.view.View
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.pointAppHere
import com.lanbera.cutedogbot.setting.account.RoBotInfoActivity
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.NetworkUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Backend
import stubs.server.BackendServer

/** The robot info screen of an account with no robot says so and offers to add one. */
@RunWith(RobolectricTestRunner::class)
class RobotInfoNoRobotJobTest {
    /**
     * A server is started for each test instance, because JUnit makes a new instance per test
     * method; tearDown stops it.
     */
    private val server = BackendServer(0).start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun noRobotIsShownAsUnbound() {
        server.pointAppHere()
        // Forces the network check to report a connection, so the screen goes on to query the
        // backend.
        NetworkUtil.isAvailable = true
        server.backend.users[7] = Backend.User(7, "owner@example.org", "secret1", "eu") // logged in, no robot
        server.backend.tokens["t7"] = 7
        MmkvManager.setRequestToken("t7")
        MmkvManager.setApSN("LN0000000042") // a robot it had before
        val screen = Robolectric.buildActivity(RoBotInfoActivity::class.java).setup().get()
        // Gives the backend reply about 5 s (200 rounds of 25 ms), idling the main looper after
        // each sleep so the reply's UI update runs.
        repeat(200) { if (screen.mDatabinding.gpNoInfo.visibility != View.VISIBLE) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(View.VISIBLE, screen.mDatabinding.gpNoInfo.visibility)
        assertEquals(LanguageUtils.getLanguageString(R.string.set_rb_unbind), screen.mDatabinding.tvNoInfo.text.toString())
        assertEquals("", MmkvManager.apSN)
    }
}
