/*
 * Drives a logged-in owner's settings screens under Robolectric against a local BackendServer and
 * a RobotStandIn, reached through the app's SocketManager. setUp registers and logs in an account
 * over HTTP, binds the robot to that user on the backend and on the robot, and stores the robot's
 * serial locally. It then connects the socket and waits for one authenticated session, so robot
 * tests start on a live, authorised link. Helpers build the robot tab, poll conditions while
 * draining the main looper, and catch activity starts, since Robolectric does not launch them
 * itself. Each test taps a control, then polls robot state, the MMKV cache or the backend until
 * the expected value appears.
 */
package com.lanbera.cutedogbot.setting

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.blankj.utilcode.util.Utils
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.bean.UserInfo
import com.lanbera.cutedogbot.game.GameStage
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.pointAppHere
import com.lanbera.cutedogbot.account.policy.PrivacyAgreementActivity
import com.lanbera.cutedogbot.setting.home.activity.AboutUsActivity
import com.lanbera.cutedogbot.setting.home.activity.AutoRechargeActivity
import com.lanbera.cutedogbot.setting.home.activity.BehaviorSettingActivity
import com.lanbera.cutedogbot.setting.home.activity.FaceHomeActivity
import com.lanbera.cutedogbot.setting.home.activity.GptSettingActivity
import com.lanbera.cutedogbot.setting.home.activity.InformationListActivity
import com.lanbera.cutedogbot.setting.home.activity.InitiativeListenActivity
import com.lanbera.cutedogbot.setting.home.activity.LoonaProblemActivity
import com.lanbera.cutedogbot.setting.home.activity.LoonaVisionActivity
import com.lanbera.cutedogbot.setting.home.activity.RestoreFactorySettingsActivity
import com.lanbera.cutedogbot.setting.home.activity.RobotCalibrationActivity
import com.lanbera.cutedogbot.setting.home.activity.RobotIMUCalibrationActivity
import com.lanbera.cutedogbot.setting.home.activity.SettingActivity
import com.lanbera.cutedogbot.setting.account.viewmodel.AccountCancellViewModel
import com.lanbera.cutedogbot.setting.home.fragment.SettingHelpFragment
import com.lanbera.cutedogbot.setting.home.fragment.SettingRoBotFragment
import com.lanbera.cutedogbot.setting.home.fragment.SettingSystemFragment
import com.lorvinix.lib.utlis.LanguageUtils
import android.widget.TextView
import java.io.File
import org.robolectric.shadows.ShadowToast
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.mmkv.MmkvManager
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
 * Settings jobs from the settings screen a logged-in owner reaches, against the backend
 * and robot stand-ins over the app's own robot link: what the user sets reaches the robot, which keeps it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-xhdpi")
class SettingJobsTest {
    /**
     * Started fresh per test on a port the system picks; setUp calls pointAppHere on it before any
     * HTTP request is made.
     */
    private lateinit var server: BackendServer
    private lateinit var robot: RobotStandIn
    /**
     * A getter rather than a stored value, so each access returns whatever
     * SocketManager.getInstance gives at that moment.
     */
    private val socket get() = SocketManager.getInstance()
    /**
     * Set from the login reply; it is used to bind the robot and to look the user up in the
     * backend's users map.
     */
    private var userId = 0

    @Before
    fun setUp() {
        // Drops saved user data so no login from an earlier test carries into this one.
        UserInfoUtils.clearAllData()
        Utils.init(ApplicationProvider.getApplicationContext()) // the app's top-activity tracking follows this test's application
        AppDataManager.getIntance().appContrastVersion = null // no firmware prompt left from an earlier test
        // The singleton's mode and battery fields outlive a test, so both are reset to 0 here; the
        // calibration test then waits for the robot to set the battery to 80.
        socket.BRAIN_MODEL = 0
        socket.BRAIN_ELECTRICITY = 0
        // Port 0 lets the server bind any free port.
        server = BackendServer(0).start()
        server.pointAppHere()
        // Opens and closes a ServerSocket only to learn a free port number, which the robot binds
        // next and the app connects to.
        val port = ServerSocket(0).use { it.localPort }
        // The fourth argument is the robot's binding port, as RobotLinkTest uses it; only the
        // first port is used by the app here.
        robot = RobotStandIn("127.0.0.1", port, "127.0.0.1", ServerSocket(0).use { it.localPort }).start()
        val email = "owner@example.org"
        // The code sent here is read back from the backend's codes map under (email, 1) and passed
        // to register.
        post<Map<String, Any>>("api/v1/user/sendCode", mapOf("email" to email, "code_type" to 1))
        post<Map<String, Any>>("api/v1/user/register", mapOf("email" to email, "password" to "secret1",
            "code" to server.backend.codes[email to 1]!!, "server_id" to 1, "user_region" to "eu"))
        // post throws if login fails; the saved reply makes the app act as this user for the rest
        // of the test.
        val login = post<UserInfo>("api/v1/user/login", mapOf("email" to email, "password" to "secret1"))
        UserInfoUtils.saveUserInfo(login)
        userId = login.user_info!!.user_id
        // The robot is bound on both sides: the backend record and the robot's own owner id, which
        // its auth checks (RobotLinkTest shows a wrong id failing).
        server.backend.bindRobot(userId, robot.state.sn)
        robot.state.ownerId = userId.toString()
        // factoryResetUnbindsAndResetsTheRobot waits for this serial to be cleared, and
        // factoryResetWaitsForTheUnbind expects it kept.
        MmkvManager.setApSN(robot.state.sn)
        MmkvManager.setFinishGuide(100)
        // Connects to the control port the robot was started on.
        socket.initSocketConnection("127.0.0.1", port.toString(), 3)
        socket.connect()
        // Blocks, up to 10 s, until the robot counts exactly one authenticated session.
        waitFor("robot auth") { robot.authedSessions() == 1 }
    }

    @After
    fun tearDown() {
        // Closes the app's link before stopping the robot and server, the reverse of the order
        // setUp used.
        socket.disConnect()
        robot.stop()
        server.stop()
    }

    /**
     * Runs the app's own form POST synchronously with the language added by
     * ApiHelper.insetLanguage; the error callback is ignored, so result stays null on failure and
     * the AssertionError names the api.
     */
    private inline fun <reified T : Any> post(api: String, param: Map<String, Any?>): T {
        var result: T? = null
        runBlocking { HttpManager.postFormRequest<T>(api, ApiHelper.insetLanguage(param), { result = it }, { _, _ -> }) }
        return result ?: throw AssertionError("$api failed")
    }

    /**
     * Checks ok, and if it is false idles the main looper so posted callbacks and LiveData updates
     * run, then sleeps 20 ms; after 10 s it throws naming what was awaited.
     */
    private fun waitFor(what: String, ok: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!ok()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Waits for the app to start [cls] and builds that screen from the intent it sent. */
    private fun <T : Activity> opened(cls: Class<T>): T {
        // nextStartedActivity consumes each intent it returns, so starts aimed at other activities
        // are dropped while waiting for cls.
        var intent: Intent? = null
        waitFor("${cls.simpleName} to open") {
            val next = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
            if (next?.component?.className == cls.name) intent = next
            intent != null
        }
        // Building the screen with the captured intent keeps the extras the app put on it.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Opens SettingActivity with selectIndex 2, which yields the robot fragment, waits for the
     * robot's settings to be cached and checks the robot group is shown.
     */
    private fun robotTab(): SettingRoBotFragment {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SettingActivity::class.java).putExtra("selectIndex", 2)
        // The !! fails the test if the robot fragment was not created.
        val tab = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get().roBotFragment!!
        // Once this cache is filled the app has heard from the robot, so setting() and stored()
        // can be compared after it.
        waitFor("the robot's settings") { !MmkvManager.getLoonaSystemData().isNullOrEmpty() }
        assertEquals(View.VISIBLE, tab.mDataBinding.robotGroup.visibility)
        return tab
    }

    /**
     * Setting progress in code is not a touch, so onStopTrackingTouch is fired by hand to make the
     * app send the value as on release.
     */
    private fun slide(bar: SeekBar, to: Int) {
        bar.progress = to
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
    }

    /**
     * Reads a key as a string from the robot's own settings JSON, the copy the robot keeps.
     */
    private fun setting(key: String) = robot.state.settings.get(key).asString

    /**
     * Reads a key from the settings JSON the app cached in MMKV; a missing key makes get return
     * null and asString throw.
     */
    private fun stored(key: String) = JsonParser.parseString(MmkvManager.getLoonaSystemData()).asJsonObject.get(key).asString

    /**
     * Waits for the dialog fragment to be added, then clicks the button view inside its dialog.
     */
    private fun clickDialogButton(activity: BaseActivity<*, *>, tag: String, button: Int) {
        waitFor("dialog $tag") { activity.supportFragmentManager.findFragmentByTag(tag) != null }
        (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireDialog().findViewById<View>(button).performClick()
    }

    /** The sliders set the robot's brightness and volume (10–100); a later visit shows what the robot keeps. */
    @Test
    fun brightnessAndVolumeAreKeptByTheRobot() {
        val tab = robotTab()
        slide(tab.mDataBinding.seekBarBrightness, 70)
        // 4 is below the 10–100 range, so the robot is expected to end at 10 rather than 4.
        slide(tab.mDataBinding.seekBarVolume, 4)
        waitFor("the robot's volume") { setting("volume") == "10" }
        assertEquals("70", setting("brightness"))
        // The cached volume and brightness must match the robot's final values, 10 and 70, not the
        // slid 4.
        waitFor("the confirmed values") { MmkvManager.getRobotVolume() == 10 && MmkvManager.getRobotBrightness() == 70 }

        MmkvManager.setRobotBrightness(10) // a phone that has not cached it
        val again = robotTab()
        // With the cache at 10, the slider can only reach 70 from the robot's reply.
        waitFor("the robot's brightness on the slider") { again.mDataBinding.seekBarBrightness.progress == 70 }
        assertEquals("70%", again.mDataBinding.tvBrightness.text.toString())
    }

    /** The voice language in the robot's settings reply reaches the backend, which keeps it for the next login. */
    @Test
    fun robotsVoiceLanguageReachesTheBackend() {
        // Changes the locale inside the robot's voice settings before the app first asks for them.
        robot.state.settings.getAsJsonObject("voice").addProperty("locale", "ja_JP")
        robotTab()
        // No tap is needed: opening the tab makes the app fetch the settings and forward the
        // locale.
        waitFor("the backend's voice language") { server.backend.users[userId]!!.voiceLanguage == "ja_JP" }
    }

    /** Face management asks the robot for its settings and opens the face screen on the reply. */
    @Test
    fun faceManagementOpensOnTheRobotsReply() {
        // The tap starts nothing directly; opened() keeps idling until the reply-driven start
        // appears, failing after 10 s.
        robotTab().mDataBinding.tvFaceManagement.performClick()
        opened(FaceHomeActivity::class.java)
    }

    /** Calibration is refused while charging or below 30 %; otherwise the robot enters its IMU / charger calibration and its screen opens. */
    @Test
    fun calibrationGateThenCalibrationScreens() {
        val tab = robotTab()
        // 80 is the battery the robot reports after auth, the same value RobotLinkTest reads.
        waitFor("the battery level") { socket.BRAIN_ELECTRICITY == 80 }
        // 29 is just under the 30 % floor, so the IMU tap below must be refused.
        socket.BRAIN_ELECTRICITY = 29
        tab.mDataBinding.tvImuCalibration.performClick()
        socket.BRAIN_ELECTRICITY = 80
        // With the battery back at 80, this mode value must still make the charger calibration tap
        // be refused.
        socket.BRAIN_MODEL = 18000
        tab.mDataBinding.tvLoonaCalibration.performClick()
        Thread.sleep(1100) // a second tap within a second is ignored
        shadowOf(Looper.getMainLooper()).idle()
        // The robot is still in mode 3 and no screen was started, so both taps were refused.
        assertEquals(3, robot.state.mode)
        assertNull(shadowOf(tab.requireActivity()).nextStartedActivity)

        // Setting the app's mode to 3, the robot's own mode, lets both calibrations through.
        socket.BRAIN_MODEL = 3
        tab.mDataBinding.tvImuCalibration.performClick()
        opened(RobotIMUCalibrationActivity::class.java)
        // The IMU tap puts the robot into mode 4000 before its screen is checked.
        assertEquals(4000, robot.state.mode)
        tab.mDataBinding.tvLoonaCalibration.performClick()
        opened(RobotCalibrationActivity::class.java)
        // The charger calibration tap sets the app's own mode field to 5000.
        assertEquals(5000, socket.BRAIN_MODEL)
    }

    /**
     * Auto-recharge, active listening, GPT, behaviour and vision screens send their setting, the robot
     * keeps it, and on its answer the screen stores what the robot now holds.
     */
    @Test
    fun robotSettingScreensSaveOnTheRobot() {
        val tab = robotTab()
        // Each triple is the tab row, the screen it opens and the robot settings key its switch
        // flips.
        for ((entry, screen, key) in listOf(
            Triple(tab.mDataBinding.tvListen, InitiativeListenActivity::class.java, "listen_actively"),
            Triple(tab.mDataBinding.tvGptSetting, GptSettingActivity::class.java, "auto_gpt"),
            Triple(tab.mDataBinding.tvVision, LoonaVisionActivity::class.java, "image_text"))) {
            // Only a change is checked, so the loop holds whichever way each value starts on the
            // robot.
            val before = setting(key)
            entry.performClick()
            // Each of these screens has a switch_bg view whose click sends the flipped value.
            opened(screen).findViewById<View>(R.id.switch_bg).performClick()
            waitFor("$key on the robot") { setting(key) != before }
            // The cached copy must end equal to the robot's value, not merely changed.
            waitFor("$key stored") { stored(key) == setting(key) }
        }

        tab.mDataBinding.tvBehaviorSetting.performClick()
        val behaviour = opened(BehaviorSettingActivity::class.java)
        GameStage.tap(behaviour.mDatabinding.rightSwitch) // quiet
        GameStage.tap(behaviour.mDatabinding.saveSetting)
        // The quiet choice reaches the robot as behavior_settings "0".
        waitFor("behaviour on the robot") { setting("behavior_settings") == "0" }
        // Polls until the behaviour screen has finished after saving.
        waitFor("behaviour screen closes") { behaviour.isFinishing }

        tab.mDataBinding.tvRecharge.performClick()
        val recharge = opened(AutoRechargeActivity::class.java)
        // The three hints must show 20 % battery, 45 min without play and 100 % to leave the
        // charger.
        assertEquals("Go to charge below 20%", recharge.mDatabinding.autoRechargeDimianInclude.autoRechargeDimianHit.text.toString())
        assertEquals("Go to charge after 45min without play", recharge.mDatabinding.autoRechargeDimianMinInclude.autoRechargeDimianHit.text.toString())
        assertEquals("Leave the charger at 100%", recharge.mDatabinding.autoShichuChargeInclude.autoRechargeDimianHit.text.toString())
        // Only the low-battery switch is turned off, so is_auto_recharge goes to "0" on the robot.
        recharge.mDatabinding.autoRechargeLowInclude.autoRechargeLowSwitch.performClick()
        recharge.mDatabinding.saveSetting.performClick()
        waitFor("auto-recharge off on the robot") { setting("is_auto_recharge") == "0" }
        waitFor("recharge screen closes") { recharge.isFinishing }
        // By the time the screen has finished, the cache already holds the new value.
        assertEquals("0", stored("is_auto_recharge"))
    }

    /** The robot hands over its logs, they go to the file store and the report names them. */
    @Test
    fun problemReportUploadsTheRobotsLogs() {
        robotTab().mDataBinding.tvLoonaLog.performClick()
        val screen = opened(LoonaProblemActivity::class.java)
        screen.mDatabinding.confirm.performClick()
        // The report dialog is added only after confirm is handled, so it is waited for by tag.
        waitFor("the report dialog") { screen.supportFragmentManager.findFragmentByTag("LOONA_FEED_BACK_DIALOG") != null }
        val dialog = (screen.supportFragmentManager.findFragmentByTag("LOONA_FEED_BACK_DIALOG") as DialogFragment).requireDialog()
        dialog.findViewById<android.widget.EditText>(R.id.feed_content_edit).setText("It stops after a minute")
        dialog.findViewById<android.widget.EditText>(R.id.feed_email_edit).setText("owner@example.org")
        // The right button submits the description and email typed above.
        clickDialogButton(screen, "LOONA_FEED_BACK_DIALOG", R.id.right_btn)
        waitFor("the log report") { server.backend.logs.isNotEmpty() }
        // single() fails if more than one report arrived; each entry pairs a user id with a file
        // path in the backend's files map.
        val path = server.backend.logs.single().second
        assertEquals(userId, server.backend.logs.single().first)
        // The stored file is gzip data; decompressed, it must contain the robot's serial, so the
        // logs came from this robot.
        val log = java.util.zip.GZIPInputStream(server.backend.files[path]!!.inputStream()).readBytes().toString(Charsets.UTF_8)
        assertTrue(log, log.contains(robot.state.sn))
    }

    /** A log reply too short for its type header leaves the screen waiting for the timeout. */
    @Test
    fun shortLogReplyLeavesTheReportWaiting() {
        robotTab().mDataBinding.tvLoonaLog.performClick()
        val screen = opened(LoonaProblemActivity::class.java)
        // Posts a reply straight into the view model: command 10 with a 2-byte body, shorter than
        // the type header it needs.
        screen.mViewModel.receiveDataSingleLive.value = ReceiveDataBean(10, byteArrayOf(1, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // Neither the report dialog appears nor does the screen finish.
        assertNull(screen.supportFragmentManager.findFragmentByTag("LOONA_FEED_BACK_DIALOG"))
        assertFalse(screen.isFinishing)
    }

    /** Factory reset unbinds the robot on the backend, then resets the robot, and forgets it locally. */
    @Test
    fun factoryResetUnbindsAndResetsTheRobot() {
        robotTab().mDataBinding.tvRestoreFactory.performClick()
        val screen = opened(RestoreFactorySettingsActivity::class.java)
        // The left button asks for the reset and brings up the confirmation dialog.
        screen.mDatabinding.settingRestoreLeftBtn.performClick()
        clickDialogButton(screen, "RESTORE_FACTORY_DIALOG", R.id.right_btn)
        // The robot shows its reset by clearing its owner id.
        waitFor("the robot's reset") { robot.state.ownerId == null }
        // Owner 0 is the unbound value, the same one factoryResetWaitsForTheUnbind sets by hand.
        assertEquals(0, server.backend.robots[robot.state.sn]!!.owner)
        waitFor("the local binding cleared") { MmkvManager.getApSN().isNullOrEmpty() }
        assertTrue(screen.isFinishing)
    }

    /** The robot is reset only after the backend has unbound it; a refused unbind leaves robot and phone as they were. */
    @Test
    fun factoryResetWaitsForTheUnbind() {
        server.backend.robots[robot.state.sn]!!.owner = 0 // unbound elsewhere meanwhile
        robotTab().mDataBinding.tvRestoreFactory.performClick()
        val screen = opened(RestoreFactorySettingsActivity::class.java)
        screen.mDatabinding.settingRestoreLeftBtn.performClick()
        clickDialogButton(screen, "RESTORE_FACTORY_DIALOG", R.id.right_btn)
        // false on unBandingRobot is the backend's refusal reaching the screen.
        waitFor("the refused unbind") { screen.mViewModel.unBandingRobot.value == false }
        // Gives any reset sent after the refusal 300 ms to reach the robot before checking that
        // none did.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        // Owner id and local serial are still exactly what setUp set.
        assertEquals(userId.toString(), robot.state.ownerId)
        assertEquals(robot.state.sn, MmkvManager.getApSN())
    }

    /** Deleting the account: the app sends the deleted user's session with no later request. */
    @Test
    fun deletedAccountsSessionIsNotSentAgain() {
        // The code for code_type 4 is read back from the backend under (email, 4) and passed to
        // postDelAccount.
        post<Map<String, Any>>("api/v1/user/sendCode", mapOf("email" to "owner@example.org", "code_type" to 4))
        // The view model is driven directly, with no screen around it.
        val delete = AccountCancellViewModel()
        delete.postDelAccount(server.backend.codes["owner@example.org" to 4]!!)
        waitFor("the account deleted") { delete.isDelAccount.value == true }
        // After deletion the stored token is empty, so later requests carry no session.
        assertEquals("", HttpManager.getToken())
    }

    /** Settings › help opens the privacy policy, the permission description and the data list. */
    @Test
    fun helpTabOpensPrivacyPermissionAndDataLists() {
        // Built without selectIndex; the help row is tapped instead.
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.mDatabinding.settingHelpLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = (settings.supportFragmentManager.findFragmentByTag("helpFragment") as SettingHelpFragment).mDataBinding.accountRv
        // Measuring and laying out by hand makes the RecyclerView create its rows; without it
        // getChildAt returns null.
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 2000)
        // Six rows are expected; the test taps positions 1, 3 and 4.
        assertEquals(6, rows.adapter!!.itemCount)
        rows.getChildAt(1).performClick()
        val privacy = shadowOf(opened(PrivacyAgreementActivity::class.java).mDatabinding.wvWeb).lastLoadedUrl
        // The privacy URL must start with the local server's base URL and ask for protocol type 2.
        assertTrue(privacy, privacy.startsWith(server.baseUrl) && privacy.contains("web/protocol/index?type=2"))
        rows.getChildAt(3).performClick()
        val permission = shadowOf(opened(AboutUsActivity::class.java).mDatabinding.aboutWebView).lastLoadedUrl
        // The permission page loads protocol type 5.
        assertTrue(permission, permission.contains("web/protocol/index?type=5"))
        rows.getChildAt(4).performClick()
        // The data list screen must list at least one entry.
        assertTrue(opened(InformationListActivity::class.java).mDatabinding.rvPermission.adapter!!.itemCount > 0)
    }

    /** The tab the user picked stays shown when the settings screen is made again (a configuration change). */
    @Test
    fun settingsKeepThePickedTabWhenRecreated() {
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        // Picks the system tab before the screen is rebuilt.
        controller.get().mDatabinding.settingSystemLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // recreate() destroys and rebuilds the activity as a configuration change would.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val fragments = controller.get().supportFragmentManager
        // After rebuilding, the system fragment is shown and the account fragment hidden.
        assertEquals(false, fragments.findFragmentByTag("systemFragment")!!.isHidden)
        assertEquals(true, fragments.findFragmentByTag("accountFragment")!!.isHidden)
    }

    /** The page names the app's language; clearing the cache empties it, shows 0K and says it is cleared. */
    @Test
    fun clearingTheCacheSaysItIsCleared() {
        // A 2048-byte file makes the cache non-empty before the page opens.
        File(ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir, "old.tmp").writeBytes(ByteArray(2048))
        // selectIndex 3 opens on the system tab, found below by its tag.
        val intent = Intent(ApplicationProvider.getApplicationContext(), SettingActivity::class.java).putExtra("selectIndex", 3)
        val settings = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        val system = settings.supportFragmentManager.findFragmentByTag("systemFragment") as SettingSystemFragment
        // The language row must show the English name, resolved through LanguageUtils.
        assertEquals(LanguageUtils.getLanguageString(R.string.english), system.mDataBinding.illustrateLanguageTv.text.toString())
        system.mDataBinding.titleCatchTv.performClick()
        val cleared = LanguageUtils.getLanguageString(R.string.set_clearcacheyes)
        // The toast uses its own view, so the text is read from its toast_text view.
        waitFor("the cleared toast") { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString() == cleared }
        // After clearing, the size label reads 0K.
        assertEquals("0K", system.mDataBinding.illustrateCatchTv.text.toString())
    }
}
