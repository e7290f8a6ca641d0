package com.lanbera.cutedogbot.guide

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.Utils
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.bean.UserInfo
import com.lanbera.cutedogbot.game.GameStage
import com.lanbera.cutedogbot.home.activity.MainActivity
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.pointAppHere
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.mmkv.MmkvManager
import java.net.ServerSocket
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
 * A new owner with a connected robot taps the robot on the old home; the novice guide starts on the robot
 * and walks the guide screens (skipping to the photo) back to the home, its progress kept on the backend. The new
 * guide's photo step and its video-driven steps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-xhdpi")
class GuideJobTest {
    private lateinit var server: BackendServer
    private lateinit var robot: RobotStandIn
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        UserInfoUtils.clearAllData()
        Utils.init(app) // the app's top-activity tracking follows this test's application
        AppDataManager.getIntance().appContrastVersion = null // no firmware prompt left from an earlier test
        SocketManager.getInstance().BRAIN_MODEL = 0
        server = BackendServer(0).start()
        server.pointAppHere()
        val port = ServerSocket(0).use { it.localPort }
        robot = RobotStandIn("127.0.0.1", port, "127.0.0.1", ServerSocket(0).use { it.localPort }).start()
        val email = "new@example.org"
        post<Map<String, Any>>("api/v1/user/sendCode", mapOf("email" to email, "code_type" to 1))
        post<Map<String, Any>>("api/v1/user/register", mapOf("email" to email, "password" to "secret1",
            "code" to server.backend.codes[email to 1]!!, "server_id" to 1, "user_region" to "eu"))
        val login = post<UserInfo>("api/v1/user/login", mapOf("email" to email, "password" to "secret1"))
        UserInfoUtils.saveUserInfo(login)
        server.backend.bindRobot(login.user_info!!.user_id, robot.state.sn)
        robot.state.ownerId = login.user_info!!.user_id.toString()
        MmkvManager.setApSN(robot.state.sn)
        var version = false
        val frames = SocketManager.getSocketReceiveDataEvent().subscribe { if (it.command == 8) version = true }
        SocketManager.getInstance().initSocketConnection("127.0.0.1", port.toString(), 3)
        SocketManager.getInstance().connect()
        // connected, and the version check that follows auth is done before the home opens
        waitFor("robot auth") { robot.authedSessions() == 1 && SocketManager.getInstance().BRAIN_MODEL == robot.state.mode && version }
        shadowOf(Looper.getMainLooper()).idle()
        frames.dispose()
    }

    @After
    fun tearDown() {
        SocketManager.getInstance().disConnect()
        robot.stop()
        server.stop()
    }

    private inline fun <reified T : Any> post(api: String, param: Map<String, Any?>): T {
        var result: T? = null
        runBlocking { HttpManager.postFormRequest<T>(api, ApiHelper.insetLanguage(param), { result = it }, { _, _ -> }) }
        return result ?: throw AssertionError("$api failed")
    }

    private fun waitFor(what: String, ok: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!ok()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun <T : Activity> opened(cls: Class<T>): T {
        var intent: Intent? = null
        waitFor("${cls.simpleName} to open") {
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == cls.name }?.let { intent = it }
            intent != null
        }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun progress() = server.backend.users.values.single().finishGuide

    @Test
    fun guideRunsFromTheHomeBackToTheHome() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE)
        Robolectric.buildActivity(MainActivity::class.java).setup().get().mDatabinding.homePagLayout.performClick()
        val first = opened(GuideFirstActivity::class.java)
        waitFor("the guide on the robot") { robot.state.guideSteps.isNotEmpty() }
        assertEquals("100,50", robot.state.guideSteps.first()) // each check before the guide screen shows asks again
        waitFor("progress 1") { progress() == 1 }
        waitFor("the voice phrases") { first.mViewModel.voiceListUiBean.value?.isNotEmpty() == true }

        first.mDatabinding.skipCurrentMode.performClick()
        waitFor("the skip dialog") { first.supportFragmentManager.findFragmentByTag("skip_guide") != null }
        (first.supportFragmentManager.findFragmentByTag("skip_guide") as DialogFragment).requireDialog()
            .findViewById<View>(R.id.left_btn).performClick()
        waitFor("progress 6") { progress() == 6 }
        first.mDatabinding.guideIdCardCamera.performClick()
        System.setProperty("robolectric.createActivityContexts", "true") // the camera screen reads its display, as on a device
        val camera = try { opened(GuideTakePhotoActivity::class.java) } finally { System.clearProperty("robolectric.createActivityContexts") }
        camera.takePicture(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888))
        waitFor("the photo preview") { camera.mDatabinding.previewImageGroup.visibility == View.VISIBLE }
        camera.mDatabinding.usePhoto.performClick()

        val card = opened(GuideAnimationActivity::class.java)
        waitFor("progress 7") { progress() == 7 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7)) // the photo, the pan, then the two buttons on the envelope
        GameStage.tap(card.findViewById(R.id.no_takePicture))
        opened(GuideShareActivity::class.java).mDatabinding.guideShareEnd.performClick()
        opened(MainActivity::class.java)
        waitFor("the guide's end") { progress() == 100 && robot.state.guideSteps.last() == "699" }
        assertEquals(listOf("400", "500", "502", "699"), robot.state.guideSteps.dropWhile { it == "100,50" })
        assertEquals(100, MmkvManager.getFinishGuide())
    }

    @Test
    fun newGuideTakePhotoStepOpensTheCamera() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        MmkvManager.setFinishGuide(53) // the guide resumes at its photo step
        val guide = Robolectric.buildActivity(NewGuideFirstActivity::class.java).setup().get()
        guide.mDatabinding.guideButtonNext.performClick()
        waitFor("the photo step on the robot") { "8" in robot.state.guideSteps } // the robot answers it: ready
        waitFor("the camera") { shadowOf(app).nextStartedActivity?.component?.className == GuideTakePhotoActivity::class.java.name }
    }

    @Test
    fun newGuideThirdVoiceCommandLeadsToThePhotoStep() {
        MmkvManager.setFinishGuide(52) // the guide resumes at its voice commands
        val guide = Robolectric.buildActivity(NewGuideFirstActivity::class.java).setup().get()
        robot.pushToAuthed(404, ByteUtils.intToBytes(530)) // the third command heard: its voice plays, the bar fills in 2 s
        val takePhoto = app.getString(R.string.gd_53_takephoto_btn)
        waitFor("the voice's end: the photo step") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); guide.mDatabinding.guideButtonNext.text.toString() == takePhoto }
    }

    @Test
    fun newGuideNameStepTakesAPickedName() {
        MmkvManager.setFinishGuide(60) // the guide resumes at its calling-name step
        val screen = Robolectric.buildActivity(NewGuideFirstActivity::class.java).setup()
        val guide = screen.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the names are laid out
        GameStage.tap(guide.findViewById(R.id.guide_setting_papa))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // Next shows once a name is picked
        GameStage.tap(guide.mDatabinding.guideButtonNext)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("15.0", guide.stepNumber)
        screen.pause().stop().destroy() // its players stop with it, as when the guide is left
    }

    @Test
    fun newGuideOpeningVideoLeadsToTheFirstChat() {
        val guide = Robolectric.buildActivity(NewGuideFirstActivity::class.java).setup().get()
        guide.findViewById<View>(R.id.bottom_btn).performClick() // the first screen's start: the opening video plays
        waitFor("the opening video") { guide.mDatabinding.videoView.isPlaying }
        guide.mDatabinding.videoView.seekTo(49_500) // the opening ends 49.9 s into the guide video
        waitFor("the opening's end") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); guide.stepNumber == "4.0" }
        assertEquals(app.getString(R.string.gd_create_first), guide.mDatabinding.guideTopTitle.text.toString())
    }
}
