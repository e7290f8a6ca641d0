package com.lanbera.cutedogbot.device

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.Utils
import com.huawei.hms.hmsscankit.RemoteView
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.device.activity.CheckRobotStatusActivity
import com.lanbera.cutedogbot.device.activity.ConnectLoonaWifiActivity
import com.lanbera.cutedogbot.device.activity.RobotNetworkingActivity
import com.lanbera.cutedogbot.device.activity.SetRobotWifiActivity
import com.lanbera.cutedogbot.device.huawei.DefinedActivity
import com.lanbera.cutedogbot.game.GameStage
import com.lanbera.cutedogbot.game.GameStage.Companion.freePort
import com.lanbera.cutedogbot.game.laser.LaserTrackViewModel
import com.lanbera.cutedogbot.home.activity.MainActivity
import com.lanbera.cutedogbot.pointAppHere
import com.lanbera.cutedogbot.setting.account.RoBotInfoActivity
import com.lanbera.cutedogbot.setting.home.activity.SettingActivity
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.NetworkUtil
import com.tencent.mmkv.MMKV
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import stubs.robot.RobotStandIn
import stubs.server.Backend
import stubs.server.BackendServer

/**
 * Device jobs from the app's own screens against the backend and robot stand-ins: adding a robot,
 * connecting to it on the LAN, its status and events on the home screen, its info, a
 * firmware update and its voice language and timbre; then the robot gate's order.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceJobsTest {
    private lateinit var server: BackendServer
    private var robot: RobotStandIn? = null
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val userId = 7

    @Before
    fun setUp() {
        Utils.init(app) // the app's top-activity tracking follows this test's application
        MMKV.defaultMMKV().clearAll()
        SocketManager.getInstance().disConnect()
        waitFor("no robot link") { !SocketManager.getInstance().isConnect }
        SocketManager.getInstance().BRAIN_MODEL = 0
        NetworkUtil.isAvailable = true
        server = BackendServer(0).start()
        server.pointAppHere()
        // a logged-in user
        server.backend.users[userId] = Backend.User(userId, "owner@example.org", "secret1", "eu")
        server.backend.tokens["t$userId"] = userId
        MmkvManager.setRequestToken("t$userId")
        MmkvManager.setUserId(userId)
        MmkvManager.setLoginSuccess(true)
        MmkvManager.setFinishGuide(100)
        MonitorDeviceUtils.stopCountDownTimer()
        MonitorDeviceUtils.findServiceLoading = false // a connect of an earlier test's app
        MonitorDeviceUtils.jianquanState = false
        MonitorDeviceUtils.osTextStateChange = MutableLiveData() // without the observers of earlier tests' screens
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        joinWifi("home")
    }

    @After
    fun tearDown() {
        MonitorDeviceUtils.stopCountDownTimer()
        SocketManager.getInstance().disConnect()
        robot?.stop()
        server.stop()
    }

    /** The phone's Wi-Fi is on and joined to [ssid]. */
    private fun joinWifi(ssid: String) {
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifi.isWifiEnabled = true
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("\"$ssid\"")
        shadowOf(wifi).setConnectionInfo(info)
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED))
    }

    private fun waitFor(what: String, seconds: Long = 10, ok: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!ok()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The screen [from] asked to open next, not yet built. */
    private fun started(from: Activity, cls: Class<*>): Intent {
        var intent: Intent? = null // system screens it opens on the way (permissions, Wi-Fi list) are passed over
        waitFor("${cls.simpleName} opened") {
            shadowOf(from).nextStartedActivity?.let { if (it.component?.className == cls.name) intent = it }
            intent != null
        }
        return intent!!
    }

    /** The screen [from] opened next, built and shown. */
    private fun <T : Activity> opened(from: Activity, cls: Class<T>): ActivityController<T> =
        Robolectric.buildActivity(cls, started(from, cls)).setup()

    /** The robot on this machine's control port (the app's fallback connects there) and a binding port. */
    private fun startRobot(bindHost: String = "127.0.0.1", bindPort: Int = freePort()): RobotStandIn =
        RobotStandIn("127.0.0.1", RobotStandIn.CONTROL_PORT, bindHost, bindPort).start().also { robot = it }

    @Test
    fun addRobotBindsItAndGivesItTheHomeWifi() {
        val frame = BitmapFactory.decodeResource(app.resources, R.drawable.icon_hollow_image) // the old home's guide rings "Add a robot"
        assertEquals(0, Color.alpha(frame.getPixel(frame.width / 2, frame.height / 2))) // and leaves the label readable
        val r = startRobot(RobotStandIn.AP_HOST, RobotStandIn.BIND_PORT)
        r.state.version = "1.1.7" // its LAN discovery (after binding) is DNS-SD, not multicast
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_FINE_LOCATION)
        val check = Robolectric.buildActivity(CheckRobotStatusActivity::class.java).setup().get()
        check.findViewById<View>(R.id.robot_right_btn).performClick()
        check.onRequestPermissionsResult(100000, arrayOf(Manifest.permission.CAMERA), intArrayOf(0)) // the user allows the camera

        val wifi = opened(check, SetRobotWifiActivity::class.java).get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // reads the phone's SSID
        assertEquals("home", wifi.mDatabinding.wifiName.text.toString())
        wifi.mDatabinding.wifiPassEt.setText("pass1234")
        wifi.mDatabinding.nextPtv.performClick() // user/cutebindapp: bind token and timestamp

        val scan = opened(wifi, DefinedActivity::class.java).get()
        val camera = scan.findViewById<FrameLayout>(R.id.rim).getChildAt(0) as RemoteView
        camera.onScanned("loona://bind?ssid=Loona-0001&sn=${r.state.sn}&ip=${RobotStandIn.AP_HOST}") // robot/snIsBind
        val hotspot = opened(scan, ConnectLoonaWifiActivity::class.java)
        assertEquals(RobotStandIn.AP_HOST, MmkvManager.apIP)

        hotspot.get().findViewById<View>(R.id.robot_confirm).performClick() // to the system's Wi-Fi list
        joinWifi("Loona-0001")
        hotspot.pause().resume()
        val networking = opened(hotspot.get(), RobotNetworkingActivity::class.java).get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) // then TLS to the hotspot's binding port
        waitFor("binding done and robotInfo polled") { networking.isFinishing }

        assertEquals(r.state.sn, MmkvManager.apSN)
        assertEquals(userId.toString(), r.state.ownerId)
        assertEquals("home/pass1234", r.state.wifiSsid + "/" + r.state.wifiPassword)
        assertEquals("home", server.backend.robots[r.state.sn]!!.ssid)
    }

    /** A scanned robot the backend still has bound to this user, none kept on the phone: Unbind in the dialog frees it and the set-up goes on. */
    @Test
    fun scannedRobotStillBoundIsUnboundAndTheSetUpGoesOn() {
        server.backend.bindRobot(userId, "LN0000000042")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val scan = Robolectric.buildActivity(DefinedActivity::class.java).setup().get()
        val camera = scan.findViewById<FrameLayout>(R.id.rim).getChildAt(0) as RemoteView
        camera.onScanned("loona://bind?ssid=Loona-0042&sn=LN0000000042&ip=${RobotStandIn.AP_HOST}") // robot/snIsBind: bound
        GameStage.tap(dialogView(scan, "UNBIND_LOONA_DIALOG").findViewById(R.id.left_btn)) // robot/unbindRobot
        started(scan, ConnectLoonaWifiActivity::class.java)
        assertEquals(0, server.backend.robots["LN0000000042"]!!.owner)
    }

    @Test
    fun leavingTheWifiSetUpAsksFirst() {
        val networking = Robolectric.buildActivity(RobotNetworkingActivity::class.java).setup().get()
        GameStage.tap(networking.mDatabinding.tvExitActivity)
        val exit = dialogView(networking, "exit_config_net").findViewById<TextView>(R.id.right_btn)
        assertEquals(LanguageUtils.getLanguageString(R.string.gui_exit), exit.text.toString())
        GameStage.tap(exit)
        waitFor("the set-up left") { networking.isFinishing }
    }

    /** Opens the home screen for the owner of a bound robot; it connects on its own (when the robot is [on]). */
    private fun connectFromHome(r: RobotStandIn, on: Boolean = true): MainActivity {
        r.state.ownerId = userId.toString()
        server.backend.bindRobot(userId, r.state.sn)
        MmkvManager.setApSN(r.state.sn)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        lastAddressTried()
        if (on) waitFor("auth passed") { r.authedSessions() == 1 && MonitorDeviceUtils.jianquanState }
        return home
    }

    /** A connect reads robotInfo and starts discovery, which finds nothing here: it tries robotInfo's last_local_ip:9676. */
    private fun lastAddressTried() {
        waitFor("robotInfo read and discovery started") { MonitorDeviceUtils.countDownTimer != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
    }

    private fun frame(vararg ints: Int, text: String = ""): ByteArray {
        val b = ByteBuffer.allocate(4 * ints.size).order(ByteOrder.LITTLE_ENDIAN)
        ints.forEach { b.putInt(it) }
        return b.array() + text.toByteArray()
    }

    private fun dialog(activity: MainActivity, tag: String): DialogFragment? =
        activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    /** With the robot off, Connect on the home says "Robot not found" 3 s after trying the last address; its help opens
     *  the robot's set-up, and its Retry, the robot on, connects there and passes auth. */
    @Test
    @Config(qualifiers = "w640dp-h360dp-xhdpi")
    fun connectFallsBackToTheLastAddressAndPassesAuth() {
        val r = RobotStandIn("127.0.0.1", RobotStandIn.CONTROL_PORT, "127.0.0.1", freePort()).also { robot = it } // off
        MmkvManager.loonaMedalGuideFirst = false // the growth guide's first-time overlay was seen
        val home = connectFromHome(r, on = false) // its own connect, quiet
        val notFound = {
            waitFor("Connect") { home.mDatabinding.ivRobotOs.text.toString() == app.getString(R.string.connect_link) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the last try's check passes
            GameStage.tap(home.mDatabinding.ivRobotOs)
            lastAddressTried()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // no robot within 3 s
            dialogView(home, "DialogConnect").also {
                assertEquals(app.getString(R.string.cn_not_found_robot), it.findViewById<TextView>(R.id.title_tv).text.toString())
            }
        }
        GameStage.tap(notFound().findViewById(R.id.help_tv))
        started(home, CheckRobotStatusActivity::class.java)
        GameStage.later(1100) // back on the home, Connect again is a new tap

        val retry = notFound().findViewById<TextView>(R.id.right_btn)
        r.start()
        GameStage.tap(retry)
        lastAddressTried() // TLS to the last address, then auth
        waitFor("auth passed") { r.authedSessions() == 1 && MonitorDeviceUtils.jianquanState }
        waitFor("time zone and version asked") { r.state.settings.has("time_zone") && server.backend.robots[r.state.sn]!!.version == r.state.version }
        assertTrue(SocketManager.getInstance().isConnect)
    }

    @Test
    fun homeShowsTheRobotsBatteryThoughtAndMode() {
        val r = startRobot()
        val home = connectFromHome(r)
        r.changeBattery(40)
        waitFor("battery icon") { shadowOf(home.mDatabinding.ivVoltage.drawable).createdFromResId == R.drawable.icon_battary_45 }
        r.pushToAuthed(11, frame(0, text = "I want to play"))
        waitFor("thought shown") { home.mDatabinding.ivRobotOs.text.toString() == "I want to play" }
        r.changeMode(70) // it starts a game by itself
        waitFor("mode icon") { shadowOf(home.mDatabinding.ivGroup.drawable).createdFromResId == R.drawable.icon_home_loona_mode_7 }
        assertEquals(70, SocketManager.getInstance().BRAIN_MODEL)
    }

    @Test
    fun robotInfoShowsSerialAndWifi() {
        server.backend.bindRobot(userId, "LN0000000042")
        server.backend.robots["LN0000000042"]!!.ssid = "attic"
        val screen = Robolectric.buildActivity(RoBotInfoActivity::class.java).setup().get()
        waitFor("robot info") { screen.mDatabinding.tvNetContent.text.toString() == "attic" }
        assertEquals("LN0000000042", MmkvManager.apSN)
        assertTrue(screen.mDatabinding.tvSerialContent.text.toString().replace(" ", "").contains("0000000042"))
    }

    @Test
    fun newerFirmwareIsOfferedAndTheUpdateReachesTheRobot() {
        val r = startRobot()
        server.backend.latestRobotVersion = "1.3.0"
        server.backend.latestRobotForced = true // pending, not running: the app still connects
        r.state.updateTo = "1.3.0"
        val home = connectFromHome(r) // ask-version reply -> robot/versionInfo
        waitFor("update dialog") { dialog(home, "LOONA_UPADTE_CONTRAST_DIALOG_CLOSE_TAG")?.dialog != null }
        GameStage.tap(dialog(home, "LOONA_UPADTE_CONTRAST_DIALOG_CLOSE_TAG")!!.dialog!!.findViewById(R.id.center_btn))
        waitFor("robot updated") { r.state.version == "1.3.0" }
    }

    /** The content of the dialog [activity] shows under [tag], once shown. */
    private fun dialogView(activity: androidx.fragment.app.FragmentActivity, tag: String): View {
        var view: View? = null
        waitFor("dialog $tag") {
            view = (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog?.window?.decorView
            view != null
        }
        return view!!
    }

    private fun pick(list: RecyclerView, position: Int, count: Int) {
        waitFor("list of $count") { list.adapter?.itemCount == count }
        waitFor("item $position laid out") { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun voiceLanguageAndTimbreAreKeptByTheRobot() {
        val r = startRobot()
        r.state.ownerId = userId.toString()
        server.backend.bindRobot(userId, r.state.sn)
        MmkvManager.setApSN(r.state.sn)
        SocketManager.getInstance().initSocketConnection("127.0.0.1", RobotStandIn.CONTROL_PORT.toString(), 3)
        SocketManager.getInstance().connect() // the app authenticates on connect
        waitFor("auth") { r.authedSessions() == 1 }
        val settings = Robolectric.buildActivity(SettingActivity::class.java,
            Intent(app, SettingActivity::class.java).putExtra("selectIndex", 2)).setup().get()
        val voice = { r.state.settings.getAsJsonObject("voice") }

        settings.findViewById<View>(R.id.tv_setting_loona_lg).performClick()
        val languages = dialogView(settings, "SETTING_LOONA_LANGUAGE")
        pick(languages.findViewById(R.id.language_list), 1, 3) // robot/languageListApi
        languages.findViewById<View>(R.id.confirm).performClick()
        waitFor("language on the robot") { voice().get("locale").asString == "zh_CN" }

        settings.findViewById<View>(R.id.tv_timbre).performClick() // asks the robot's settings first
        val timbres = dialogView(settings, "SETTING_LOONA_TNBRE_LANGUAGE")
        pick(timbres.findViewById(R.id.timbre_list), 0, 2) // robot/voicetimbrelist for that language
        timbres.findViewById<View>(R.id.confirm).performClick()
        waitFor("timbre on the robot") { voice().get("voice").asString == "zh_CN_voice1" }
    }

    @Test
    fun gateChecksInOrder() {
        val vm = LaserTrackViewModel()
        val top = Robolectric.buildActivity(CheckRobotStatusActivity::class.java).setup().get()
        assertFalse(vm.showConnectErrorDialog(model = 70)) // no robot: add one
        assertEquals(CheckRobotStatusActivity::class.java.name, shadowOf(top).nextStartedActivity?.component?.className)

        val r = startRobot()
        server.backend.bindRobot(userId, r.state.sn)
        MmkvManager.setApSN(r.state.sn)
        MonitorDeviceUtils.osTextStateChange.value = 0
        assertFalse(vm.showConnectErrorDialog(model = 70)) // not connected: connect
        assertEquals(1, MonitorDeviceUtils.osTextStateChange.value)
        MonitorDeviceUtils.stopCountDownTimer()

        SocketManager.getInstance().initSocketConnection("127.0.0.1", RobotStandIn.CONTROL_PORT.toString(), 3)
        SocketManager.getInstance().connect()
        waitFor("connected") { SocketManager.getInstance().isConnect }
        SocketManager.getInstance().BRAIN_MODEL = 18000
        MmkvManager.setFinishGuide(5)
        assertFalse(vm.showConnectErrorDialog(model = 70)) // charging comes before the guide
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(top.supportFragmentManager.findFragmentByTag("GUIDE_DIALOG_TAG"))
        SocketManager.getInstance().BRAIN_MODEL = 300
        assertFalse(vm.showConnectErrorDialog(model = 70)) // the guide comes before overheating
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(top.supportFragmentManager.findFragmentByTag("GUIDE_DIALOG_TAG"))
        assertNull(top.supportFragmentManager.findFragmentByTag("LOONA_HEIGHT_HUMID_DIALOG"))
        MmkvManager.setFinishGuide(100)
        assertFalse(vm.showConnectErrorDialog(model = 70))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(top.supportFragmentManager.findFragmentByTag("LOONA_HEIGHT_HUMID_DIALOG"))
        SocketManager.getInstance().BRAIN_MODEL = 8 // another game runs
        assertFalse(vm.showConnectErrorDialog(model = 70))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(top.supportFragmentManager.findFragmentByTag("LOONA_CONNECT_CONTINUE_GAME_DIALOG"))
        assertTrue(vm.showConnectErrorDialog(model = 8))
    }
}
