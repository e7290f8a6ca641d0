package com.lanbera.cutedogbot.debug

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.login.LoginActivity
import com.lanbera.cutedogbot.game.GameStage.Companion.freePort
import com.lanbera.cutedogbot.home.activity.MainActivity
import com.lanbera.cutedogbot.pointAppHere
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.ServerConfig
import com.lorvinix.lib.log.LogUtils
import com.lorvinix.lib.mmkv.MmkvManager
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.robot.RobotStandIn
import stubs.server.BackendServer

/**
 * The developer jobs against the stand-ins: the home's debug menu, switching the backend region
 * and the robot's server, and the TCP test screen on the robot's port.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-xhdpi")
class DebugJobsTest {
    private lateinit var server: BackendServer
    private lateinit var robot: RobotStandIn
    private var port = 0

    @Before
    fun setUp() {
        System.setProperty("robolectric.createActivityContexts", "true") // screens ask their display for its rotation
        clearFileProviderRoots()
        server = BackendServer(0).start()
        server.pointAppHere()
        MmkvManager.photoDebug = false
        MmkvManager.programLocal = false
        MmkvManager.newDebugRegion = ""
        AppDataManager.getIntance().testLoonaServer = "当前Loona服务器为正式服务器"
        SocketManager.getInstance() // made on the main thread, as the app does before any robot link
        port = freePort()
        robot = RobotStandIn("127.0.0.1", port, "127.0.0.1", freePort()).start()
        robot.state.ownerId = "42"
        MmkvManager.setUserId(42)
    }

    @After
    fun tearDown() {
        System.clearProperty("robolectric.createActivityContexts")
        clearFileProviderRoots()
        MmkvManager.newDebugRegion = ""
        SocketManager.getInstance().disConnect()
        if (DebugSocketManager.getInstance().isConnect()) DebugSocketManager.getInstance().disConnect()
        robot.stop()
        server.stop()
    }

    /** FileProvider keeps its roots per JVM; they name the folders of the test that first shared a file. */
    private fun clearFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    private fun waitFor(what: String, ok: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!ok()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The home's debug button opens the menu; it shows the server's API version, toggles, shares and deletes the log. */
    @Test
    fun debugMenuTogglesAndHandlesTheLog() {
        server.backend.apiVersion = "2.5.1"
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<View>(R.id.debug).performClick()
        val menu = Robolectric.buildActivity(DeBugAllActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val version = menu.findViewById<TextView>(R.id.server_version)
        waitFor("the API version") { version.text.endsWith("2.5.1") }

        menu.findViewById<View>(R.id.ll_photo).performClick()
        menu.findViewById<View>(R.id.ll_program).performClick()
        assertTrue(MmkvManager.photoDebug)
        assertTrue(MmkvManager.programLocal)

        val log = File(LogUtils.saveFilePath, LogUtils.fileName).apply { writeText("log line") }
        menu.findViewById<View>(R.id.ll_log).performClick()
        val send = shadowOf(menu).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("log line", menu.contentResolver.openInputStream(uri)!!.use { String(it.readBytes()) })

        menu.findViewById<View>(R.id.delete_local_log).performClick()
        waitFor("the log deleted") { !log.exists() }
        menu.findViewById<View>(R.id.test_search_sn).performClick()
        assertEquals(TcpConnectActivity::class.java.name, shadowOf(menu).nextStartedActivity.component!!.className)
    }

    /** From login's debug button, a chosen server region is kept and used; the robot is told to switch its server. */
    @Test
    fun switchesBackendRegionAndTheRobotsServer() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.debug).performClick()
        val open = shadowOf(login).nextStartedActivity
        MmkvManager.setUserId(42) // the login screen signed the last user out
        SocketManager.getInstance().initSocketConnection("127.0.0.1", port.toString(), 3)
        SocketManager.getInstance().connect()
        waitFor("robot auth") { robot.authedSessions() == 1 }

        val debug = Robolectric.buildActivity(DebugActivity::class.java, open).setup().get()
        debug.findViewById<View>(R.id.liujianUrl).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (debug.supportFragmentManager.findFragmentByTag("SELECT_SERVICE") as DialogFragment)
            .requireView().findViewById<View>(R.id.right_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ApiUrl.LIUJIAN_REGION, MmkvManager.newDebugRegion)
        assertEquals(ApiUrl.LIUJIAN + "/", ApiUrl.newBaseUrl)

        val robotServer = debug.findViewById<TextView>(R.id.switch_loona_server)
        robotServer.performClick()
        waitFor("the robot's answer") { robotServer.text.toString() == "当前Loona服务器为TS服务器" }
        assertEquals("ts.robot.example", robot.state.serverHost)

        debug.findViewById<View>(R.id.switch_loona_reset).performClick()
        assertEquals(TestUseActivity::class.java.name, shadowOf(debug).nextStartedActivity.component!!.className)
    }

    /** A login's server setting names its region in capitals; the debug menu then names that region's server. */
    @Test
    fun debugMenuFollowsTheRegionALoginSets() {
        MmkvManager.newDebugRegion = ApiUrl.EU_REGION
        ApiUrl.setServerConfig(ServerConfig().apply {
            server_name = server.baseUrl
            web_server = server.baseUrl
            cos_server = "${server.baseUrl}/files"
            user_region = "US"
        })
        val menu = Robolectric.buildActivity(DeBugAllActivity::class.java).setup().get()
        assertEquals("当前服务器：美国", menu.findViewById<TextView>(R.id.tv_service_name).text.toString())
    }

    /** The TCP test screen connects to the robot's address and port, and disconnects on a second tap. */
    @Test
    fun tcpTestScreenConnectsToTheRobot() {
        val tcp = Robolectric.buildActivity(TcpPingActivity::class.java).setup().get()
        tcp.findViewById<TextView>(R.id.ip).text = "127.0.0.1"
        tcp.findViewById<TextView>(R.id.port).text = port.toString()
        val state = tcp.findViewById<TextView>(R.id.success)
        tcp.findViewById<View>(R.id.connect).performClick()
        waitFor("connected") { state.text.toString() == "连接成功" }
        assertTrue(DebugSocketManager.getInstance().isConnect())

        Thread.sleep(1100) // the button ignores a second tap within a second
        tcp.findViewById<View>(R.id.connect).performClick()
        waitFor("disconnected") { !DebugSocketManager.getInstance().isConnect() }

        val search = Robolectric.buildActivity(TcpConnectActivity::class.java).setup().get()
        search.findViewById<View>(R.id.start_dns).performClick()
        search.findViewById<View>(R.id.stop_dns).performClick()
        assertEquals("", search.findViewById<TextView>(R.id.sn_list).text.toString())
    }
}
