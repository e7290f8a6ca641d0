package com.lanbera.cutedogbot.game.control

import android.Manifest
import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.bean.UserInfo
import com.lanbera.cutedogbot.game.GameStage
import com.lanbera.cutedogbot.game.GameStage.Companion.freePort
import com.lanbera.cutedogbot.game.control.activity.ControlRemoteNewActivity
import com.lanbera.cutedogbot.game.control.activity.ControlToOpenActivity
import com.lanbera.cutedogbot.game.control.kvsimpl.KvsUtilsImpl
import com.lanbera.cutedogbot.game.control.viewmodel.ControlRemoteNewViewModel
import com.lanbera.cutedogbot.game.control.viewmodel.ControlToOpenViewModel
import com.lanbera.cutedogbot.gamephoto.RunPathPlanningDemoActivity
import com.lanbera.cutedogbot.gamephoto.creative.ControlIntranetActivity
import com.lanbera.cutedogbot.home.activity.MainActivity
import com.lanbera.cutedogbot.home.activity.SkillHomeActivity
import com.lanbera.cutedogbot.home.activity.VoiceCommandActivity
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.pointAppHere
import com.lanbera.cutedogbot.room.DBManager
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.FileManager
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryCodec
import io.flutter.plugin.common.MethodChannel
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
import org.webrtc.DataChannel
import org.webrtc.JavaI420Buffer
import org.webrtc.VideoFrame
import org.webrtc.VideoTrack
import stubs.robot.RobotStandIn
import stubs.server.BackendServer
import stubs.server.KvsStandIn

/**
 * Control jobs from the old home's cards and the screens they open, against the backend, robot and
 * KVS stand-ins: remote control over the internet, LAN driving, path planning, the voice-command page and
 * the AI-talk voice commands.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-xhdpi")
class ControlJobsTest {
    private lateinit var server: BackendServer
    private lateinit var robot: RobotStandIn
    private var robotPort = 0

    @Before
    fun setUp() {
        SocketManager.getInstance().disConnect() // each job starts without a robot link unless it makes one
        MmkvManager.setPhotoDebug(false)
        server = BackendServer(0).start()
        server.pointAppHere()
        robotPort = freePort()
        robot = RobotStandIn("127.0.0.1", robotPort, "127.0.0.1", freePort()).start()
        val uid = login("driver${System.nanoTime()}@example.com")
        server.backend.bindRobot(uid, robot.state.sn)
        robot.state.ownerId = uid.toString()
        MmkvManager.setApSN(robot.state.sn)
        MmkvManager.setFinishGuide(100)
        MmkvManager.setAutoRechargeDialogFirst(false)
        MmkvManager.setListenDialogFirst(0)
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    }

    @After
    fun tearDown() {
        SocketManager.getInstance().disConnect()
        robot.stop()
        server.stop()
    }

    private fun waitFor(what: String, ok: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!ok()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private inline fun <reified T : Any> post(api: String, param: Map<String, Any?>): T? {
        var result: T? = null
        runBlocking { HttpManager.postFormRequest<T>(api, ApiHelper.insetLanguage(param), { result = it }, { _, _ -> }) }
        return result
    }

    private fun login(email: String): Int {
        MmkvManager.setRequestToken("")
        post<Map<String, Any>>("api/v1/user/sendCode", mapOf("email" to email, "code_type" to 1))
        post<Map<String, Any>>("api/v1/user/register", mapOf("email" to email, "password" to "secret1",
            "code" to server.backend.codes[email to 1]!!, "server_id" to 1, "user_region" to "eu"))
        val user = post<UserInfo>("api/v1/user/login", mapOf("email" to email, "password" to "secret1"))!!
        UserInfoUtils.saveUserInfo(user)
        return user.user_info!!.user_id
    }

    private fun connectRobot() {
        SocketManager.getInstance().initSocketConnection("127.0.0.1", robotPort.toString(), 3)
        SocketManager.getInstance().connect()
        waitFor("robot auth") { robot.authedSessions() == 1 && SocketManager.getInstance().isConnect }
    }

    /** The old home, its assistant tab, and a tap on one of its cards (0: LAN drive, 1: remote control). */
    private fun tapAssistantCard(card: Int): MainActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        home.findViewById<View>(R.id.home_right_assistant).performClick()
        val list = home.findViewById<RecyclerView>(R.id.rv_play)
        list.measure(0, 0); list.layout(0, 0, 1280, 720)
        list.getChildAt(card).findViewById<View>(R.id.vw_bg).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    private fun touch(view: View) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    /** The remote control's start: the remote card's tip dialog, wake and credentials from the backend, the remote screen with KVS video. */
    private fun openRemote(kvs: KvsStandIn): ControlRemoteNewActivity {
        MmkvManager.setRemindControlRemote(true)
        val home = tapAssistantCard(1)
        val tip = home.supportFragmentManager.findFragmentByTag("controlRemoteDialog") as DialogFragment
        tip.requireView().findViewById<View>(R.id.confirm).performClick()
        val open = Robolectric.buildActivity(ControlToOpenActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        var intent: Intent? = null
        waitFor("the remote screen") {
            intent = shadowOf(open).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == ControlRemoteNewActivity::class.java.name }
            intent != null
        }
        assertEquals("ws://127.0.0.1", intent!!.getStringExtra("wssEndpoint")!!.substringBeforeLast(":"))
        val remote = Robolectric.buildActivity(ControlRemoteNewActivity::class.java, intent).setup().get()
        waitFor("video") { remote.mDatabinding.remoteView.visibility == View.VISIBLE }
        assertTrue(kvs.connections.single().contains("X-Amz-Signature="))
        return remote
    }

    /** Tip dialog, wake and credentials from the backend, KVS signalling, video, a drive command and a picked action on the data channel, a clip recorded and shared. */
    @Test
    fun remoteControlOverTheInternet() {
        val kvs = KvsStandIn(robot.state.sn).start()
        try {
            val remote = openRemote(kvs)
            assertEquals("SDP_OFFER", kvs.received.first()["action"].asString)
            val channel = remote.insideControl!!.dataChannel!!
            assertEquals(DataChannel.State.OPEN, channel.state())
            touch(remote.findViewById(R.id.reation_robot_sit))
            val sent = channel.sent.last()
            assertEquals(listOf(100900, 101), listOf(ByteUtils.bytesToInt(sent, 4), ByteUtils.bytesToInt(sent, 8)))
            GameStage.tap(remote.findViewById(R.id.reation_robot_reset)) // a finger on Reset resets the pose and starts no clip
            assertEquals(100, ByteUtils.bytesToInt(channel.sent.last(), 8))
            assertTrue(!remote.mDatabinding.webRtcRecord.isRecording)
            pickIntoTheBand(remote.rationActionList, remote.programFv, remote.tvRationActioned)
            GameStage.tap(remote.rationActionList.getChildAt(1)) // a finger on Spin's slot runs it on the robot
            waitFor("Spin on the robot") { channel.sent.last().let { listOf(ByteUtils.bytesToInt(it, 8), ByteUtils.bytesToInt(it, 12)) } == listOf(102, 2) }
            // a clip: the shutter starts it, a frame of the robot's video reaches the recorder, the shutter stops it; saved, then shared
            // Constant's folders are fixed by the JVM's first test; the share needs this test's own external files
            remote.recordWebRtcVideoPath = FileManager.getExternalAppFilePath(remote, Constant.USER_MODEL) + "saveVideo/recordVideo.mp4"
            touch(remote.mDatabinding.webRtcRecord)
            val track = KvsUtilsImpl::class.java.getDeclaredField("remoteVideoTrack").apply { isAccessible = true }.get(remote.insideControl)
            val plane = { n: Int -> ByteBuffer.allocateDirect(n) }
            VideoTrack::class.java.getDeclaredMethod("deliver", VideoFrame::class.java).apply { isAccessible = true }
                .invoke(track, VideoFrame(JavaI420Buffer.wrap(8, 8, plane(64), 8, plane(16), 4, plane(16), 4, null), 0, 1000))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            Thread.sleep(1500) // the shutter takes one tap per 1.5 s of real time
            touch(remote.mDatabinding.webRtcRecord)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the file is saved a second after the stop
            waitFor("the share dialog") { remote.supportFragmentManager.findFragmentByTag("control_share") != null }
            assertEquals(8 * 8 * 3 / 2L, File(remote.recordWebRtcVideoPath).length()) // the frame's I420 bytes, through Robolectric's pass-through codec
            (remote.supportFragmentManager.findFragmentByTag("control_share") as DialogFragment).requireView().findViewById<View>(R.id.iv_more).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val share = shadowOf(remote).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(listOf(Intent.ACTION_SEND, "video/*"), listOf(share.action, share.type))
            assertTrue(share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString().endsWith("/saveVideo/recordVideo.mp4"))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5)) // no command for five minutes: the session ends
            waitFor("session closed") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); remote.isFinishing }
            assertEquals(9, shadowOf(remote).resultIntent.getIntExtra("kvsOpenState", -1))
            assertTrue(channel.sent.any { ByteUtils.bytesToInt(it, 8) == 2 }) // the robot is told the session ended
        } finally {
            kvs.stop()
        }
    }

    /** The back button asks how to leave the robot; a choice and Confirm, each a finger's touch, close the remote screen. */
    @Test
    fun remoteControlIsLeftThroughItsExitDialog() {
        val kvs = KvsStandIn(robot.state.sn).start()
        try {
            val remote = openRemote(kvs)
            val channel = remote.insideControl!!.dataChannel!!
            GameStage.tap(remote.titleBack!!)
            waitFor("exit asked") { remote.supportFragmentManager.findFragmentByTag("REMOTE_EXIT_LOONA_DIALOG") != null }
            val exit = (remote.supportFragmentManager.findFragmentByTag("REMOTE_EXIT_LOONA_DIALOG") as DialogFragment).dialog!!.window!!.decorView
            GameStage.later(1000)
            GameStage.tap(exit.findViewById(R.id.ground_view))
            GameStage.later(1000)
            GameStage.tap(exit.findViewById(R.id.right_btn))
            waitFor("remote closed") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); remote.isFinishing }
            assertEquals(15, shadowOf(remote).resultIntent.getIntExtra("kvsOpenState", -1))
            assertTrue(channel.sent.any { ByteUtils.bytesToInt(it, 8) == 2 && ByteUtils.bytesToInt(it, 12) == 1 }) // the robot is told to stay on the ground
        } finally {
            kvs.stop()
        }
    }

    /** The LAN card asks the robot (100900), its reply opens the drive screen; video over the robot socket, legs, action library in Room, picked actions in the band run on the robot. */
    @Test
    fun lanDriveFromTheHome() {
        connectRobot()
        MmkvManager.setLocalControlRemind(true)
        MmkvManager.setControlMikeTipHide(false)
        val home = tapAssistantCard(0)
        waitFor("the drive screen") { shadowOf(home).peekNextStartedActivity()?.component?.className == ControlIntranetActivity::class.java.name }
        val drive = shadowOf(home).nextStartedActivity
        fun open(): ControlIntranetActivity {
            System.setProperty("robolectric.createActivityContexts", "true") // the drive screen reads its display, as on a device
            return try {
                Robolectric.buildActivity(ControlIntranetActivity::class.java, drive).setup().get()
            } finally {
                System.clearProperty("robolectric.createActivityContexts")
            }
        }
        val screen = open()
        screen.findViewById<View>(R.id.iv_select_camera2).performClick()
        screen.findViewById<View>(R.id.tv_open_robot_camera).performClick() // the robot's camera
        waitFor("video over the robot socket") { screen.insideControl?.dataChannel?.state() == DataChannel.State.OPEN }
        touch(screen.findViewById(R.id.reation_robot_sit))
        waitFor("legs on the robot") { robot.state.drives.any { it[0] == 101 } }
        waitFor("action library in Room") { stored().size == 3 }
        assertEquals(listOf("Wave", "Spin", "Nod"), stored())
        GameStage.tap(screen.findViewById(R.id.mike_local)) // a finger on the talk icon holds its pad
        assertTrue(MmkvManager.getControlMikeTipHide())
        GameStage.later(1000) // the action row settles once the library is in, then a finger on Add actions
        GameStage.tap(screen.findViewById(R.id.tv_reation_actionadd)) // Add actions opens the action picker over the screen
        GameStage.waitFor("the action picker") { screen.programFv.isShown && (screen.programFv.getChildAt(0)?.height ?: 0) > 0 }
        robot.pushToAuthed(404, ByteUtils.intToBytes(40000)) // the robot fell: the user stands it up; once up, the panel goes
        GameStage.waitFor("the stand-up dialog") { screen.supportFragmentManager.findFragmentByTag("control_stand_up") != null }
        (screen.supportFragmentManager.findFragmentByTag("control_stand_up") as DialogFragment).requireView().findViewById<View>(R.id.right_btn).performClick()
        GameStage.waitFor("standing up") { screen.findViewById<View>(R.id.startup_bg).isShown }
        robot.pushToAuthed(404, ByteUtils.intToBytes(50000))
        GameStage.waitFor("stood up") { !screen.findViewById<View>(R.id.startup_bg).isShown }
        assertTrue(!screen.findViewById<View>(R.id.tips_startup).isShown && !screen.findViewById<View>(R.id.cancel_startup).isShown)
        pickIntoTheBand(screen.rationActionList, screen.programFv, screen.tvRationActioned)
        val before = robot.state.drives.size
        GameStage.tap(screen.rationActionList.getChildAt(1)) // a finger on Spin's slot runs it on the robot
        waitFor("Spin on the robot") { robot.state.drives.drop(before).any { it.toList() == listOf(102, 2) } }
        screen.finish()
        val again = open() // opened again, the drive screen's band holds the picked actions; a finger on Nod's name runs it
        fun slot(name: String) = (1 until again.rationActionList.childCount).map { again.rationActionList.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.item_record_content).text == name }
        GameStage.waitFor("the picked actions in the band") { slot("Spin")?.isShown == true && slot("Nod")?.isShown == true }
        val nod = robot.state.drives.size
        GameStage.tap(slot("Nod")!!.findViewById(R.id.item_record_content))
        waitFor("Nod on the robot") { robot.state.drives.drop(nod).any { it.toList() == listOf(102, 3) } }
    }

    /** The action library the drive screens keep in Room. */
    private fun stored() = runBlocking(Dispatchers.IO) { DBManager().getFreedomActionList(MmkvManager.getUserId()).orEmpty().map { it.name } }

    /** Spin, then Nod, each a finger's touch in the action picker: each stands as its own slot in the chosen-actions [band], in the window. */
    private fun pickIntoTheBand(band: RecyclerView, picker: View, add: View) {
        fun cell(name: String) = picker.findViewById<RecyclerView>(R.id.action_select_list)?.let { grid ->
            (0 until grid.childCount).map { grid.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.item_record_content).text == name } }
        waitFor("action library in Room") { stored().size == 3 }
        for (name in listOf("Spin", "Nod")) {
            GameStage.later(1000) // the band settles once the library is in
            if (!picker.isShown) GameStage.tap(if (add.isShown) add else band.getChildAt(0)) // Add actions, then the band's first slot
            GameStage.waitFor("$name in the picker") { cell(name)?.isShown == true }
            GameStage.tap(cell(name)!!.findViewById(R.id.item_record_vw))
            GameStage.waitFor("$name in the band") { band.isShown && (1 until band.childCount).any { band.getChildAt(it).findViewById<TextView>(R.id.item_record_content).text == name } }
        }
        val window = Rect(0, 0, band.rootView.width, band.rootView.height)
        val slots = (1 until band.childCount).map { band.getChildAt(it) }
        assertEquals(listOf("Spin", "Nod"), slots.map { it.findViewById<TextView>(R.id.item_record_content).text.toString() })
        slots.forEach { val r = Rect(); assertTrue(it.getGlobalVisibleRect(r) && window.contains(r) && r.width() == it.width && r.height() == it.height) }
    }

    /** Start and stop the route on the robot, then leave once it confirms. */
    @Test
    fun pathPlanningStartStopExit() {
        connectRobot()
        val screen = Robolectric.buildActivity(RunPathPlanningDemoActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.start).performClick()
        waitFor("route running") { robot.state.pathPlanning == 3 }
        screen.findViewById<View>(R.id.stop).performClick()
        waitFor("route stopped") { robot.state.pathPlanning == 4 }
        screen.findViewById<View>(R.id.title_back).performClick()
        waitFor("exit confirmed") { screen.isFinishing }
    }

    /** The voice-command page (the old home's game 10) runs a command the page picks through its JS bridge. */
    @Test
    fun voiceCommandPageRunsACommand() {
        connectRobot()
        val page = Robolectric.buildActivity(SkillHomeActivity::class.java).setup().get()
        val web = shadowOf(page.mDatabinding.webView)
        assertTrue(web.lastLoadedUrl.startsWith(server.baseUrl + "/web/Boxoftricks/voicecontrol?platform=android&sn=" + robot.state.sn))
        val bridge = web.getJavascriptInterface("messageHandlers")
        bridge.javaClass.getMethod("voiceCommand", String::class.java).invoke(bridge, "{\"type\":\"execute\",\"data\":\"come_here\"}")
        waitFor("command on the robot") { robot.state.voiceIntents == listOf("come_here") }
    }

    /** The AI-talk command screen fetches the catalogue for Flutter and passes robot frames 407 and 101300 to it. */
    @Test
    fun aiTalkCommandsReachFlutter() {
        connectRobot()
        Robolectric.buildActivity(VoiceCommandActivity::class.java).setup()
        val dart = FlutterEngineCache.getInstance().get("aitalkCommandMain")!!.dartExecutor.dartSideMessenger
        var answer: Any? = null
        MethodChannel(dart, "com.loona.MethodChannel").invokeMethod("getPostDataWithDic",
            mapOf("apiUrl" to "api/v1/boxtricks/boxcategoryV3", "parameters" to mapOf("skill_id" to "2"), "isLoading" to false),
            object : MethodChannel.Result {
                override fun success(result: Any?) { answer = result }
                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answer = errorCode }
                override fun notImplemented() { answer = "notImplemented" }
            })
        waitFor("catalogue") { answer != null }
        assertTrue(answer.toString(), answer.toString().contains("come_here") && answer.toString().contains("turn_around"))

        val toDart = ArrayList<ByteArray>()
        BasicMessageChannel(dart, "BinaryCodec", BinaryCodec.INSTANCE).setMessageHandler { m, _ -> toDart.add(ByteArray(m!!.remaining()).also { m.get(it) }) }
        robot.pushToAuthed(407, byteArrayOf(1, 0, 0, 0))
        waitFor("frame to Flutter") { toDart.isNotEmpty() }
        assertEquals(listOf(407, 1), listOf(ByteUtils.bytesToInt(toDart.single(), 0), ByteUtils.bytesToInt(toDart.single(), 4)))
    }

    /** The remote wait loop: 30 s without the robot ready gives up (state 2); a retry then starts a new round. */
    @Test
    fun waitLoopTimesOutAndARetryStartsAgain() {
        val rb = server.backend.robots[robot.state.sn]!!
        rb.remoteStatus = 5
        val vm = ControlToOpenViewModel()
        val states = ArrayList<Int>()
        vm.checkStateEvent.observeForever { states.add(it) }
        var opened = 0
        vm.startRemoteActivity.observeForever { opened = it }
        vm.postVideoVerifyWakeres()
        waitFor("first poll answered") { vm.handler.hasMessages(3) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(listOf(2), states)
        rb.remoteStatus = 0
        vm.postVideoVerifyWakeres()
        waitFor("remote control opens") { opened == 1 }
    }

    /** The session's five-minute countdown restarts with each drive command and ends the session when it runs out. */
    @Test
    fun driveCommandRestartsTheCountdown() {
        val vm = ControlRemoteNewViewModel().apply { isConnectTcp = true }
        var ended = false
        vm.activityTimerFinish.observeForever { ended = true }
        vm.startActivityDownTimer()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4))
        vm.sendAllCommand(40, 90, 0, 0, 0, 0, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4))
        assertTrue(!ended)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1).plusSeconds(1))
        assertTrue(ended)
    }
}
