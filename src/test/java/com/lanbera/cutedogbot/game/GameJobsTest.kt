package com.lanbera.cutedogbot.game

import android.os.Looper
import android.view.View
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.game.bullfight.BullfightActivity
import com.lanbera.cutedogbot.game.thug.ThugActivity
import com.lanbera.cutedogbot.socket.SocketManager
import com.lorvinix.lib.mmkv.MmkvManager
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodChannel
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.robot.RobotStandIn

/**
 * Game jobs through the app's own screens: a robot game enters its mode on the robot stand-in over
 * the robot socket (G3), and a Flutter game screen answers the Dart side's method calls (G1).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-xhdpi")
class GameJobsTest {
    private var robot: RobotStandIn? = null

    @After
    fun tearDown() {
        SocketManager.getInstance().disConnect()
        robot?.stop()
    }

    private fun freePort(): Int = ServerSocket(0).use { it.localPort }

    private fun waitFor(what: String, ok: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!ok()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun thugScreenEntersItsModeOnTheRobot() {
        val port = freePort()
        val r = RobotStandIn("127.0.0.1", port, "127.0.0.1", freePort()).start()
        robot = r
        r.state.ownerId = "42"
        MmkvManager.setUserId(42)
        MmkvManager.setApSN(r.state.sn)
        MmkvManager.setFinishGuide(100)
        SocketManager.getInstance().initSocketConnection("127.0.0.1", port.toString(), 3)
        SocketManager.getInstance().connect()
        waitFor("robot auth") { r.authedSessions() == 1 }

        val screen = Robolectric.buildActivity(ThugActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.tv_laser_start).performClick()
        waitFor("thug mode on the robot") { r.state.game == 101100 }
        waitFor("the robot's reply") { screen.HAND_CURRENT_MODE == 101100 }
        assertTrue(screen.gameState)
    }

    @Test
    fun bullfightScreenAnswersFlutter() {
        SocketManager.getInstance().BRAIN_MODEL = 3
        val controller = Robolectric.buildActivity(BullfightActivity::class.java).setup()
        val dart = FlutterEngineCache.getInstance().get("bullfightingMain")!!.dartExecutor.dartSideMessenger
        val channel = MethodChannel(dart, "com.loona.MethodChannel")
        var answer: Any? = null
        channel.invokeMethod("getLoonaMode", null, object : MethodChannel.Result {
            override fun success(result: Any?) { answer = result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answer = errorCode }
            override fun notImplemented() { answer = "notImplemented" }
        })
        assertEquals(mapOf("loonaMode" to 3), answer)

        channel.invokeMethod("back_pop", null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().isFinishing)
    }
}
