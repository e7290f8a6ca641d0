package com.lanbera.cutedogbot.device

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.Utils
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.game.GameStage
import com.lanbera.cutedogbot.game.thug.ThugActivity
import com.lanbera.cutedogbot.home.activity.MainActivity2
import com.lanbera.cutedogbot.home.activity.VoiceCommandActivity
import com.lanbera.cutedogbot.pointAppHere
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.mmkv.MmkvManager
import com.tencent.mmkv.MMKV
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import java.net.ServerSocket
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.robot.RobotStandIn
import stubs.server.Backend
import stubs.server.BackendServer

/**
 * The robot's frames reaching the screens that wait on them, against the backend and robot stand-ins: the
 * language reply on the voice-command screen, the settings read after auth on the quest tab, the
 * ear-fault mode, and a forced firmware update holding back a game at the robot gate.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-xhdpi")
class RobotFramesJobsTest {
    private lateinit var server: BackendServer
    private lateinit var robot: RobotStandIn
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val userId = 7
    private val port = ServerSocket(0).use { it.localPort }

    @Before
    fun setUp() {
        Utils.init(app) // the app's top-activity tracking follows this test's application
        // Wipes the default MMKV store so no token, serial or flag written by an earlier test in
        // the same process carries over.
        MMKV.defaultMMKV().clearAll()
        AppDataManager.getIntance().appContrastVersion = null
        server = BackendServer(0).start()
        server.pointAppHere()
        server.backend.users[userId] = Backend.User(userId, "owner@example.org", "secret1", "eu")
        // The token maps to user 7, so requests carrying the token stored below are answered as
        // that user.
        server.backend.tokens["t$userId"] = userId
        MmkvManager.setRequestToken("t$userId")
        MmkvManager.setUserId(userId)
        MmkvManager.setFinishGuide(100)
        // The second port is a fresh free one found the same way as the field above.
        robot = RobotStandIn("127.0.0.1", port, "127.0.0.1", ServerSocket(0).use { it.localPort }).start()
        robot.state.ownerId = userId.toString()
        server.backend.bindRobot(userId, robot.state.sn)
        // The stored serial is the one just bound on the backend, so the app's robot and the
        // backend's binding agree.
        MmkvManager.setApSN(robot.state.sn)
    }

    @After
    fun tearDown() {
        // The socket singleton outlives the test, so it is dropped before its peer stops and the
        // next test starts from a new connection.
        SocketManager.getInstance().disConnect()
        robot.stop()
        server.stop()
    }

    /**
     * Polls ok until it holds or 10 s of wall time pass, then throws an AssertionError naming
     * what; each round advances the paused main looper by 50 ms and sleeps 10 ms so socket and
     * server threads can progress.
     */
    private fun waitFor(what: String, ok: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!ok()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** The app connects to the robot and passes its auth. */
    private fun connect() {
        SocketManager.getInstance().initSocketConnection("127.0.0.1", port.toString(), 3)
        SocketManager.getInstance().connect()
        // Auth counts as done only when the robot sees exactly one authed session and
        // MonitorDeviceUtils.jianquanState is true; a second session would fail the check until
        // timeout.
        waitFor("robot auth") { robot.authedSessions() == 1 && MonitorDeviceUtils.jianquanState }
    }

    /** The Dart end of a screen calls [method] on the app's method channel; the app's answer. */
    private fun call(dart: BinaryMessenger, method: String, args: Any? = null): () -> Any? {
        // The reply may come after invokeMethod returns, so it is captured here and read through
        // the returned getter, which yields null until an answer arrives.
        var answer: Any? = null
        MethodChannel(dart, "com.loona.MethodChannel").invokeMethod(method, args, object : MethodChannel.Result {
            override fun success(result: Any?) { answer = result }
            // An error or missing handler is turned into a non-null value so a caller waiting for
            // non-null stops and its assertion shows what came back.
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answer = errorCode }
            override fun notImplemented() { answer = "notImplemented" }
        })
        return { answer }
    }

    private fun questTab(): MainActivity2 {
        val home = Robolectric.buildActivity(MainActivity2::class.java,
            Intent(app, MainActivity2::class.java).putExtra("selectIndex", 0)).setup().get()
        home.switchTabItem(3)
        waitFor("the quest tab") { home.questFragment?.flutterEngineManager?.flutterEngine != null }
        return home
    }

    @Test
    fun voiceCommandLanguageIsAnsweredOnceTheRobotTookIt() {
        connect()
        val screen = Robolectric.buildActivity(VoiceCommandActivity::class.java).setup().get()
        val dart = screen.faceFlutterEngineManager!!.flutterEngine!!.dartExecutor.dartSideMessenger
        val set = call(dart, "getSetActionTypeDic", mapOf("parameters" to mapOf("language" to "zh_CN", "mark" to "Chinese")))
        // The app answers only once the robot has replied, so polling stops when the getter
        // becomes non-null.
        waitFor("the robot's language reply") { set() != null }
        assertEquals(mapOf("success" to true), set())
        assertEquals("zh_CN", robot.state.settings.getAsJsonObject("voice").get("locale").asString)
    }

    @Test
    fun questTabReadsTheRobotsGptSettingAfterConnecting() {
        connect() // auth, then the settings query
        val home = questTab()
        val dart = home.questFragment!!.flutterEngineManager!!.flutterEngine!!.dartExecutor.dartSideMessenger
        // The settings query runs after auth and may not have been answered yet, so a new call is
        // made on each poll until it reports true.
        waitFor("GPT on, as the robot reported") { call(dart, "getGPTAuthorized", mapOf("type" to 1))() == mapOf("result" to true) }
    }

    @Test
    fun earFaultShowsItsDialogWhichClosesOnOk() {
        connect()
        val home = questTab()
        robot.changeMode(700)
        // The lookup is repeated on each use because the fragment is removed once the dialog
        // closes.
        val ear = { home.supportFragmentManager.findFragmentByTag("LOONAEARERRDIALOG") as DialogFragment? }
        waitFor("the ear-fault dialog") { ear()?.dialog?.isShowing == true }
        // the applications of this class's earlier tests watch the robot too, each showing the dialog once
        waitFor("the dialog closed on OK") { ear()?.dialog?.findViewById<View>(R.id.center_btn)?.performClick(); ear() == null }
    }

    @Test
    fun forcedFirmwareUpdateHoldsBackAGame() {
        server.backend.latestRobotVersion = "1.3.0"
        server.backend.latestRobotForced = true
        // The screen is built before connecting so it is already present when the robot's version
        // reply and the backend's forced-update answer arrive.
        val screen = Robolectric.buildActivity(ThugActivity::class.java).setup().get()
        connect() // ask-version -> robot/versionInfo
        waitFor("the update offered") { screen.supportFragmentManager.findFragmentByTag("LOONA_UPADTE_CONTRAST_DIALOG_CLOSE_TAG") != null }
        screen.findViewById<View>(R.id.tv_laser_start).performClick()
        GameStage.later(1000) // a game command would reach the robot by now
        assertEquals(0, robot.state.game)
        assertFalse(screen.gameState)
    }
}
