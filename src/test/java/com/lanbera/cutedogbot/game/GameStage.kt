package com.lanbera.cutedogbot.game

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.Utils
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.pointAppHere
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.netlistener.util.NetworkTypeEnum
import com.lorvinix.lib.utlis.NetworkUtil
import java.net.ServerSocket
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import stubs.robot.RobotStandIn
import stubs.server.BackendServer

/**
 * What the app has after its start for the game jobs: a user logged in on the backend stand-in, whose robot
 * (the robot stand-in) is bound to that user and connected over the robot socket with the user's id.
 */
class GameStage : AutoCloseable {
    val server: BackendServer = BackendServer(0).start().also { it.pointAppHere() }
    val robot: RobotStandIn
    val userId: Int

    init {
        Utils.init(ApplicationProvider.getApplicationContext()) // screens are tracked in this test's application, not an earlier one's
        CommDataFactory.selectGameMode = -1
        Constant.TIGERMACHINE_TIME = 0L; Constant.PLAYGUESS_TIME = 0L; Constant.FISH_TIME = 0L
        Constant.HAMSTER_TIME = 0L; Constant.GAME_BALL_TIME = 0L
        MmkvManager.setRequestToken("")
        val email = "player@example.org"
        post("api/v1/user/sendCode", mapOf("email" to email, "code_type" to 1))
        post("api/v1/user/register", mapOf("email" to email, "password" to "secret1",
            "code" to server.backend.codes[email to 1]!!, "server_id" to 1, "user_region" to "eu"))
        val login = post("api/v1/user/login", mapOf("email" to email, "password" to "secret1"))
        MmkvManager.setRequestToken(login["PHPSESSID"] as String)
        userId = ((login["user_info"] as Map<*, *>)["user_id"] as Double).toInt()
        MmkvManager.setUserId(userId)
        MmkvManager.setFinishGuide(100)
        val port = freePort()
        robot = RobotStandIn("127.0.0.1", port, "127.0.0.1", freePort()).start()
        robot.state.ownerId = userId.toString()
        server.backend.bindRobot(userId, robot.state.sn)
        MmkvManager.setApSN(robot.state.sn)
        SocketManager.getInstance().initSocketConnection("127.0.0.1", port.toString(), 3)
        SocketManager.getInstance().connect()
        waitFor("robot auth") { robot.authedSessions() == 1 && SocketManager.getInstance().BRAIN_MODEL == robot.state.mode }
        NetworkUtil.currentNetChange(NetworkTypeEnum.NETWORK_WIFI) // on Wi-Fi: the app pings its backend
        later(1100)
        waitFor("online") { NetworkUtil.isAvailable }
    }

    private fun post(api: String, param: Map<String, Any?>): Map<*, *> {
        var result: Map<*, *>? = null
        runBlocking {
            HttpManager.postFormRequest<Map<String, Any>>(api, ApiHelper.insetLanguage(param), { result = it }, { msg, code -> error("$api: $code $msg") })
        }
        return result!!
    }

    override fun close() {
        SocketManager.getInstance().disConnect()
        robot.stop()
        server.stop()
    }

    companion object {
        private val handedPorts = mutableSetOf<Int>()

        /** A free port, none handed out twice in this JVM (a closed port can come back from the next ServerSocket(0)). */
        @Synchronized
        fun freePort(): Int = generateSequence { ServerSocket(0).use { it.localPort } }.first { handedPorts.add(it) }

        /** Runs the main looper (its clock too) until [ok] holds. */
        fun waitFor(what: String, ok: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!ok()) {
                if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(20)
            }
        }

        /** Lets [ms] of real time pass (taps closer than a second are one tap), the main looper running. */
        fun later(ms: Long) {
            val end = System.currentTimeMillis() + ms
            waitFor("$ms ms") { System.currentTimeMillis() >= end }
        }

        /** A finger's touch at [view]'s centre, dispatched to its window (the screen is shown) or to the [window] lying over it. */
        fun tap(view: View, window: View = view.rootView) {
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val t = SystemClock.uptimeMillis()
            for ((action, time) in listOf(MotionEvent.ACTION_DOWN to t, MotionEvent.ACTION_UP to t + 50)) {
                window.dispatchTouchEvent(MotionEvent.obtain(t, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
            }
        }

        /** Lays [list] out in the 1280x720 px window and clicks the card of row [index]. */
        fun clickRow(list: androidx.recyclerview.widget.RecyclerView, index: Int) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1280, 720)
            list.getChildAt(index).findViewById<View>(com.lanbera.cutedogbot.R.id.vw_bg).performClick()
        }

        /** The activity the app started last from [from], built and shown. */
        fun <T : Activity> next(from: Activity, type: Class<T>): T {
            val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("nothing started from ${from.javaClass.simpleName}")
            if (intent.component?.className != type.name) throw AssertionError("started ${intent.component?.className}, not ${type.name}")
            return org.robolectric.Robolectric.buildActivity(type, intent).setup().get()
        }
    }
}
