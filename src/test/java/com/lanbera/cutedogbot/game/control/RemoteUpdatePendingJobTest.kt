/*
 * Starts a local backend on a free port, points the app at it and drops the robot socket link, so
 * the control-open screen can only learn about the robot through the backend. A user, its token
 * and a bound robot flagged as updating are seeded before the screen is built. The test then polls
 * the screen's state tip until it shows the update text. The server is stopped after each test.
 */
package com.lanbera.cutedogbot.game.control

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.game.control.activity.ControlToOpenActivity
import com.lanbera.cutedogbot.pointAppHere
import com.lanbera.cutedogbot.socket.SocketManager
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.Backend
import stubs.server.BackendServer

/** Remote control over the internet is refused while the robot installs a firmware update. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-xhdpi")
class RemoteUpdatePendingJobTest {
    /**
     * Port 0 lets the server take any free port; each test instance gets its own server, which
     * tearDown stops.
     */
    private val server = BackendServer(0).start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun robotUpdatingStopsRemoteControl() {
        server.pointAppHere()
        SocketManager.getInstance().disConnect() // away from home: no robot link
        server.backend.users[7] = Backend.User(7, "owner@example.org", "secret1", "eu")
        server.backend.tokens["t7"] = 7
        MmkvManager.setRequestToken("t7")
        server.backend.bindRobot(7, "LN0000000042", version = "1.1.7")
        // getValue throws if the serial is absent, so the robot must be bound on the line above
        // before its updating flag can be set.
        server.backend.robots.getValue("LN0000000042").updating = true
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val open = Robolectric.buildActivity(ControlToOpenActivity::class.java).setup().get()
        val update = LanguageUtils.getLanguageString(R.string.ctrl_remote_loona_update)
        // Up to 200 rounds; while the tip differs, each round sleeps 25 ms and drains the main
        // looper, giving the backend reply about five seconds to reach the screen. Once the text
        // matches, the remaining rounds do nothing, and the assertion below reports the last text
        // if it never matched.
        repeat(200) { if (open.mDatabinding.tvStateTip.text.toString() != update) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(update, open.mDatabinding.tvStateTip.text.toString())
    }
}
