/*
 * Drives the photo screens end to end, with a BackendServer for HTTP and a RobotStandIn on free
 * local ports for the socket. setUp registers and logs in a user, makes that user the robot's
 * owner and resets the stored guide, debug and slingshot values. It then connects SocketManager,
 * waits for one authenticated session and grants camera, audio and media permissions. The tests
 * drive PhotoRecordActivity, InnerWorldActivity and VideoWatchActivity, answering the app's
 * Flutter calls through a Dart-side channel that records each one in dartCalls. Two shadow classes
 * let screen recording start without a real display capture.
 */
package com.lanbera.cutedogbot.newgamephoto

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.hardware.display.VirtualDisplay
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.Surface
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.game.GameStage
import com.lanbera.cutedogbot.game.GameStage.Companion.freePort
import com.lanbera.cutedogbot.game.innerworld.InnerWorldActivity
import com.lanbera.cutedogbot.gamephoto.video.activity.VideoWatchActivity
import com.lanbera.cutedogbot.home.activity.MainActivity
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.newgamephoto.fragment.DanGongFragment
import com.lanbera.cutedogbot.newgamephoto.fragment.FeedFragment
import com.lanbera.cutedogbot.newgamephoto.fragment.InnerWordOsRecordFragment
import com.lanbera.cutedogbot.pointAppHere
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.photorecord.widget.camera.utils.FileUtils
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.mmkv.MmkvManager
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodChannel
import java.io.File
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import stubs.robot.RobotStandIn
import stubs.server.BackendServer

/**
 * Photo jobs from their screens against the robot and backend stand-ins: a photo game opened by the
 * robot's reply records the screen, the slingshot keeps its bullets on the backend, the
 * inner world is recorded with the camera and a recording is saved and shared.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-xhdpi", shadows = [ShadowScreenCapture::class, ShadowProjection::class])
class PhotoJobsTest {
    private lateinit var server: BackendServer
    private lateinit var robot: RobotStandIn
    /**
     * Filled from the login reply. It is used as the robot's owner, as the app's stored user id
     * and as the key of the backend's slingshot data.
     */
    private var userId = 0
    /** Method calls the app made to the Dart side, by name. */
    private val dartCalls = HashMap<String, Any?>()

    @Before
    fun setUp() {
        System.setProperty("robolectric.createActivityContexts", "true") // screens ask their display for its rotation
        // Cleared at both ends so a share URI in this test is built from this test's folders.
        clearFileProviderRoots()
        com.blankj.utilcode.util.Utils.init(ApplicationProvider.getApplicationContext()) // screens are tracked in this test's application, not an earlier one's
        server = BackendServer(0).start()
        server.pointAppHere()
        // Login runs before the robot starts because its user id becomes the robot's ownerId, so
        // the robot and the app agree on who is connected.
        userId = login("player@example.org")
        val port = freePort()
        // The first free port is the one SocketManager is pointed at below.
        robot = RobotStandIn("127.0.0.1", port, "127.0.0.1", freePort()).start()
        robot.state.ownerId = userId.toString()
        MmkvManager.setUserId(userId)
        MmkvManager.setApSN(robot.state.sn)
        MmkvManager.setFinishGuide(100)
        MmkvManager.photoDebug = false
        // An empty slingshot cache means the bullet tests start with nothing kept on the phone.
        MmkvManager.setDanGongStatusData("")
        SocketManager.getInstance().initSocketConnection("127.0.0.1", port.toString(), 3)
        SocketManager.getInstance().connect()
        // The connection counts as ready only when the robot reports exactly one authenticated
        // session and BRAIN_MODEL reads 3.
        waitFor("robot auth") { robot.authedSessions() == 1 && SocketManager.getInstance().BRAIN_MODEL == 3 }
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    }

    @After
    fun tearDown() {
        System.clearProperty("robolectric.createActivityContexts")
        clearFileProviderRoots()
        // The socket is closed first, then the robot, then the HTTP server.
        SocketManager.getInstance().disConnect()
        robot.stop()
        server.stop()
    }

    /** FileProvider keeps its roots per JVM; they name the folders of the test that first shared a file. */
    private fun clearFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /**
     * Polls every 20 ms for up to 10 000 ms. Each round runs the main looper so callbacks posted
     * there make progress, and a timeout names what was awaited.
     */
    private fun waitFor(what: String, ok: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!ok()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Sends a code, reads it from the backend's codes table, registers with it, logs in and stores
     * the session token. The error callback is ignored, so a failure surfaces only as "api
     * failed".
     */
    private fun login(email: String): Int {
        fun post(api: String, param: Map<String, Any?>): Map<String, Any> {
            var result: Map<String, Any>? = null
            runBlocking { HttpManager.postFormRequest<Map<String, Any>>(api, ApiHelper.insetLanguage(param), { result = it }, { _, _ -> }) }
            return result ?: throw AssertionError("$api failed")
        }
        // Requests made before login carry no token.
        MmkvManager.setRequestToken("")
        post("api/v1/user/sendCode", mapOf("email" to email, "code_type" to 1))
        post("api/v1/user/register", mapOf("email" to email, "password" to "secret1",
            "code" to server.backend.codes[email to 1]!!, "server_id" to 1, "user_region" to "eu"))
        val login = post("api/v1/user/login", mapOf("email" to email, "password" to "secret1"))
        MmkvManager.setRequestToken(login["PHPSESSID"] as String)
        @Suppress("UNCHECKED_CAST")
        return ((login["user_info"] as Map<String, Any>)["user_id"] as Double).toInt()
    }

    /** The Dart side of the "main" engine's method channel: records what the app calls. */
    private fun dart(): MethodChannel {
        // The "main" engine must already be in FlutterEngineCache, or the !! throws.
        val channel = MethodChannel(FlutterEngineCache.getInstance().get("main")!!.dartExecutor.dartSideMessenger, "com.loona.MethodChannel")
        // Every call is answered with success(null), so the app's result callbacks get no data.
        // The call's arguments are what the assertions read.
        channel.setMethodCallHandler { call, result -> dartCalls[call.method] = call.arguments; result.success(null) }
        return channel
    }

    /** Home › games › virtual games › feeding asks the robot first; its reply opens the camera game, which records. */
    @Test
    fun photoGameOpensOnTheRobotsReplyAndRecordsTheScreen() {
        MmkvManager.loonaMedalGuideFirst = false // the growth guide's first-time overlay was seen
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        home.findViewById<View>(R.id.home_right_game).performClick()
        GameStage.clickRow(home.findViewById(R.id.rv_play), 2) // virtual games
        // Waits 500 ms for the panel before reading its rows. getChildAt(1) is the second row on
        // screen.
        GameStage.later(500) // the game panel slides in
        val games = home.findViewById<RecyclerView>(R.id.main_game_recyclerview)
        GameStage.tap(games.getChildAt(1).findViewById(R.id.vw_bg)) // a finger on feeding, after the panel's header
        // The robot's game value changes first, and the home starts the camera activity after
        // that.
        waitFor("the robot in the feeding game") { robot.state.game == 102100 }
        waitFor("the camera screen") { shadowOf(home).peekNextStartedActivity() != null }
        val open = shadowOf(home).nextStartedActivity
        assertEquals(PhotoRecordActivity::class.java.name, open.component!!.className)
        // fromType carries the same game value the robot reached.
        assertEquals(102100, open.getIntExtra("fromType", 0))

        val game = Robolectric.buildActivity(PhotoRecordActivity::class.java, open).setup().get()
        val dart = dart()
        assertTrue(game.currentFragment is FeedFragment)
        // onActionDown(2) asks for screen capture through startActivityForResult. Answering
        // RESULT_OK with an empty but non-null Intent makes ShadowScreenCapture return a
        // projection.
        game.shutterListener!!.onActionDown(2) // asks to capture the screen
        val ask = shadowOf(game).nextStartedActivityForResult
        shadowOf(game).receiveResult(ask.intent, Activity.RESULT_OK, Intent())
        waitFor("recording") { game.isRecording }
        game.shutterListener!!.onStopRecord()
        // Stopping asks Flutter to pop its page. VideoWatchActivity opens only after the Dart side
        // answers with navPopCallback.
        waitFor("the game page closing") { dartCalls.containsKey("navPop") }
        dart.invokeMethod("navPopCallback", null)
        val watch = shadowOf(game).nextStartedActivity
        assertEquals(VideoWatchActivity::class.java.name, watch.component!!.className)
        assertTrue(File(watch.getStringExtra("VideoFilePath")!!).exists())
    }

    /** Slingshot: the bullets come from the backend (initDangong) and what the game changed goes back (updGameStaus). */
    @Test
    fun slingshotKeepsItsBulletsOnTheBackend() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), PhotoRecordActivity::class.java)
            .putExtra("fromType", 102500).putExtra("gameModel", 102500)
        val first = Robolectric.buildActivity(PhotoRecordActivity::class.java, intent).setup()
        waitFor("the slingshot") { first.get().currentFragment is DanGongFragment }
        val dart = dart()
        dart.invokeMethod("getBullets", null)
        // With nothing stored on the backend, Flutter is answered with an empty list.
        assertEquals(emptyList<Any>(), dartCalls["getBullets"])
        dart.invokeMethod("updateBullets", mapOf("data" to listOf(mapOf("kind" to "stone", "count" to 3))))
        // The changed bullets reach the backend after the screen is torn down, so the test polls
        // until danGong holds an entry for this user.
        first.pause().stop().destroy()
        waitFor("the bullets on the backend") { server.backend.danGong[userId] != null }

        // Clears the phone's copy so the second screen can get the bullets only from the backend.
        MmkvManager.setDanGongStatusData("")
        val again = Robolectric.buildActivity(PhotoRecordActivity::class.java, intent).setup()
        waitFor("the slingshot again") { again.get().currentFragment is DanGongFragment }
        dart().invokeMethod("getBullets", null)
        // Numbers come back as Double, so a count of 3 returns as 3.0.
        assertEquals(listOf(mapOf("kind" to "stone", "count" to 3.0)), dartCalls["getBullets"])
    }

    /** The slingshot still opens when the backend refuses initDangong; Flutter gets the bullets kept on the phone, or none if they don't parse. */
    @Test
    fun slingshotFallsBackToTheKeptBullets() {
        // Bullets with count 2 are kept on the phone, and an unknown token makes the backend
        // refuse initDangong.
        MmkvManager.setDanGongStatusData("""[{"kind":"stone","count":2}]""")
        MmkvManager.setRequestToken("no-such-token")
        val intent = Intent(ApplicationProvider.getApplicationContext(), PhotoRecordActivity::class.java)
            .putExtra("fromType", 102500).putExtra("gameModel", 102500)
        val game = Robolectric.buildActivity(PhotoRecordActivity::class.java, intent).setup().get()
        waitFor("the slingshot") { game.currentFragment is DanGongFragment }
        val dart = dart()
        dart.invokeMethod("getBullets", null)
        assertEquals(listOf(mapOf("kind" to "stone", "count" to 2.0)), dartCalls["getBullets"])
        // A cached string that does not parse gives Flutter an empty list instead of an error.
        MmkvManager.setDanGongStatusData("not a list")
        dart.invokeMethod("getBullets", null)
        assertEquals(emptyList<Any>(), dartCalls["getBullets"])
    }

    /** The inner world's camera button records the robot's view; stopping opens the recording. */
    @Test
    fun innerWorldIsRecordedWithTheCamera() {
        val world = Robolectric.buildActivity(InnerWorldActivity::class.java).setup().get()
        world.findViewById<View>(R.id.open_camera).performClick()
        val open = shadowOf(world).nextStartedActivity
        // The inner world opens the camera with fromType 0, which leads to
        // InnerWordOsRecordFragment below.
        assertEquals(0, open.getIntExtra("fromType", -1))

        val camera = Robolectric.buildActivity(PhotoRecordActivity::class.java, open).setup().get()
        assertTrue(camera.currentFragment is InnerWordOsRecordFragment)
        camera.shutterListener!!.onActionDown(2)
        // Advances the paused main looper's clock by 200 ms so the delayed start of recording
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        assertTrue(camera.isRecording)
        camera.shutterListener!!.onStopRecord()
        // 1100 ms covers the one-second delay with 100 ms to spare.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100)) // saved a second after the stop
        val watch = shadowOf(camera).nextStartedActivity
        assertEquals(VideoWatchActivity::class.java.name, watch.component!!.className)
        // The recording is expected as 0.mp4 in the sandbox video folder.
        assertEquals(File(FileUtils.getSandboxCameraOutputPath(camera, "video"), "0.mp4").path, watch.getStringExtra("VideoFilePath"))
        GameStage.tap(camera.findViewById(R.id.title_back), camera.recordShutterButton!!.rootView) // a finger on back, through the shutter's window, leaves
        waitFor("leaving") { camera.isFinishing }
        assertTrue(!camera.isRecording)
    }

    /** A recording is saved to the gallery, then handed to the system share sheet. */
    @Test
    fun recordingIsSavedAndShared() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The 16 bytes written here are the size checked at the end, read back through the share
        // URI.
        val clip = FileUtils.createCameraFile(context, 2, "0.mp4", ".mp4", FileUtils.getSandboxCameraOutputPath(context, "video"))
        clip.writeBytes(ByteArray(16) { it.toByte() })
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.path), ShadowMediaPlayer.MediaInfo(1000, 0)) // the player is a device
        val intent = Intent(context, VideoWatchActivity::class.java).putExtra("VideoFilePath", clip.path)
        val watch = Robolectric.buildActivity(VideoWatchActivity::class.java, intent).setup().get()
        watch.findViewById<View>(R.id.take_photo_save).performClick()
        waitFor("the share dialog") { watch.supportFragmentManager.findFragmentByTag("control_share") != null }
        // Save must insert exactly one row, because single throws on none or on more than one.
        val saved = shadowOf(context.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("0.mp4", saved.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))

        val dialog = watch.supportFragmentManager.findFragmentByTag("control_share") as androidx.fragment.app.DialogFragment
        dialog.requireView().findViewById<View>(R.id.iv_more).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = shadowOf(watch).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("video/*", send.type)
        val uri = send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        // The stream URI uses the app's FileProvider authority, and reading it through the content
        // resolver must return the 16 bytes written above.
        assertEquals("com.lanbera.cutedogbot.fileprovider", uri.authority)
        assertEquals(16, context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }.size)
    }

    /** On a screen the system rebuilt from its saved state: Save still saves the recording it was opened with. */
    @Test
    fun recordingIsSavedOnARebuiltScreen() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val clip = FileUtils.createCameraFile(context, 2, "0.mp4", ".mp4", FileUtils.getSandboxCameraOutputPath(context, "video"))
        clip.writeBytes(ByteArray(16) { it.toByte() })
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.path), ShadowMediaPlayer.MediaInfo(1000, 0))
        val intent = Intent(context, VideoWatchActivity::class.java).putExtra("VideoFilePath", clip.path)
        // recreate() destroys the activity and rebuilds it from saved state with the same intent.
        // Save must still find the clip path after that.
        val watch = Robolectric.buildActivity(VideoWatchActivity::class.java, intent).setup().recreate().get()
        watch.findViewById<View>(R.id.take_photo_save).performClick()
        waitFor("the share dialog") { watch.supportFragmentManager.findFragmentByTag("control_share") != null }
        assertEquals("0.mp4", shadowOf(context.contentResolver).insertStatements.single().contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
    }
}

/** Screen capture is the device's: the user's consent gives a projection here. */
@Implements(MediaProjectionManager::class)
class ShadowScreenCapture {
    /**
     * Builds a bare MediaProjection only for RESULT_OK with non-null data, and returns null for
     * anything else.
     */
    @Implementation
    fun getMediaProjection(resultCode: Int, resultData: Intent?): MediaProjection? =
        if (resultCode == Activity.RESULT_OK && resultData != null) Shadow.newInstanceOf(MediaProjection::class.java) else null
}

/** The projection mirrors no real screen here. */
@Implements(MediaProjection::class)
class ShadowProjection {
    /**
     * Ignores every argument and returns null, so no virtual display is created.
     */
    @Implementation
    fun createVirtualDisplay(name: String, width: Int, height: Int, dpi: Int, flags: Int, surface: Surface?,
                             callback: VirtualDisplay.Callback?, handler: Handler?): VirtualDisplay? = null

    /**
     * Does nothing, so stopping a recording never reaches the framework's projection code.
     */
    @Implementation
    fun stop() {}
}
