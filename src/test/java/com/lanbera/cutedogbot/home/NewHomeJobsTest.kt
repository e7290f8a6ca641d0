/*
 * Before each test, logs a fresh account in on the backend test server and binds it to a robot
 * test double listening on a free local port. The app's socket is then connected. Tests open
 * MainActivity2 and its tabs, the robot list, the medal wall and the old MainActivity. They check
 * what each screen starts, what the server stores and what the robot receives. Flutter screens are
 * driven from the Dart side: call sends a method over the app's method channel and returns a
 * getter for the reply, and waitFor advances the looper's clock until a condition holds.
 */
package com.lanbera.cutedogbot.home

import android.app.Application
import android.graphics.Rect
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.Utils
import com.lanbera.cutedogbot.MyApplication
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.bean.UserInfo
import com.lanbera.cutedogbot.center.activity.NewPersonalCenterActivity
import com.lanbera.cutedogbot.guide.NewGuideAnimationActivity
import com.lanbera.cutedogbot.home.activity.AiTakeGuideActivity
import com.lanbera.cutedogbot.game.GameStage
import com.lanbera.cutedogbot.home.activity.LoonaMediaActivity
import com.lanbera.cutedogbot.home.activity.LoonasActivity
import com.lanbera.cutedogbot.home.activity.MainActivity
import com.lanbera.cutedogbot.home.activity.MainActivity2
import com.lanbera.cutedogbot.home.fragment.AiFragment
import com.lanbera.cutedogbot.home.fragment.AppsFragment
import com.lanbera.cutedogbot.home.fragment.HomeFragment
import com.lanbera.cutedogbot.home.viewmodel.MainViewModel
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.pointAppHere
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.Constant
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import java.net.ServerSocket
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.robot.RobotStandIn
import stubs.server.BackendServer

/**
 * The newer 5-tab home MainActivity2: reached from the new guide's last screen, opened with its robot not yet
 * connected, its tabs, and the jobs its screens carry (robots, quests, AI cards and the voice commands' first-use
 * guide, medal wall, the Settings tab), and the old home's user header opening the personal centre, against
 * the backend and robot stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-xhdpi")
class NewHomeJobsTest {
    private lateinit var server: BackendServer
    private lateinit var robot: RobotStandIn
    /**
     * The logged-in user's id, which keys this user's entries in the server's maps.
     */
    private var userId = 0
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        Utils.init(app) // the app's top-activity tracking follows this test's application
        UserInfoUtils.clearAllData()
        // Reset so that the auth wait below sees the mode the robot reports, not one left over
        // from an earlier test.
        SocketManager.getInstance().BRAIN_MODEL = 0
        server = BackendServer(0).start()
        server.pointAppHere()
        // Free ports are found by binding to port 0 and closing the socket; the robot listens on
        // the first one.
        val port = ServerSocket(0).use { it.localPort }
        robot = RobotStandIn("127.0.0.1", port, "127.0.0.1", ServerSocket(0).use { it.localPort }).start()
        val email = "owner@example.org"
        post<Map<String, Any>>("api/v1/user/sendCode", mapOf("email" to email, "code_type" to 1))
        post<Map<String, Any>>("api/v1/user/register", mapOf("email" to email, "password" to "secret1",
            "code" to server.backend.codes[email to 1]!!, "server_id" to 1, "user_region" to "eu"))
        val login = post<UserInfo>("api/v1/user/login", mapOf("email" to email, "password" to "secret1"))
        UserInfoUtils.saveUserInfo(login)
        userId = login.user_info!!.user_id
        // The server, the robot and the stored SN all name the same pairing of user and robot.
        server.backend.bindRobot(userId, robot.state.sn)
        robot.state.ownerId = userId.toString()
        MmkvManager.setApSN(robot.state.sn)
        SocketManager.getInstance().initSocketConnection("127.0.0.1", port.toString(), 3)
        SocketManager.getInstance().connect()
        // The connection counts as ready when there is exactly one authenticated session and the
        // socket's BRAIN_MODEL matches the robot's mode.
        waitFor("robot auth") { robot.authedSessions() == 1 && SocketManager.getInstance().BRAIN_MODEL == robot.state.mode }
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

    /**
     * Each pass advances the main looper's clock by 50 ms, so delayed posts and animations run,
     * then sleeps 10 ms for network threads. After 10 s of real time it throws, naming what it
     * waited for.
     */
    private fun waitFor(what: String, ok: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!ok()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** The Dart end of a screen calls [method] on the app's method channel; the app's answer. */
    private fun call(dart: BinaryMessenger, method: String, args: Any? = null): () -> Any? {
        var answer: Any? = null
        // The reply arrives later on the looper, so the returned getter yields null until then.
        // After that it yields the result on success, the error code on error, or the word
        // notImplemented when no handler answers.
        MethodChannel(dart, "com.loona.MethodChannel").invokeMethod(method, args, object : MethodChannel.Result {
            override fun success(result: Any?) { answer = result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answer = errorCode }
            override fun notImplemented() { answer = "notImplemented" }
        })
        return { answer }
    }

    /** Lays [list] out and clicks its row [i]. */
    private fun clickRow(list: RecyclerView, i: Int) {
        // An exact 1200 by 2000 layout makes the list bind row i; the !! fails if that row is not
        // laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1200, 2000)
        list.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
    }

    /**
     * Opens MainActivity2 on tab index 0 through its selectIndex extra.
     */
    private fun home(): MainActivity2 = Robolectric.buildActivity(MainActivity2::class.java,
        Intent(app, MainActivity2::class.java).putExtra("selectIndex", 0)).setup().get()

    @Test
    fun newGuideEndOpensTheFiveTabHomeWhoseTabsSwitch() {
        val envelope = Robolectric.buildActivity(NewGuideAnimationActivity::class.java).setup().get()
        // A single ACTION_DOWN at (1, 1) on the envelope button is all the test sends; the new
        // home is expected to start from it.
        envelope.mDatabinding.envelopeButton.dispatchTouchEvent(
            MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        var intent: Intent? = null
        waitFor("MainActivity2 to open") {
            // nextStartedActivity pops each started intent, so the first match is kept and later
            // pops are ignored.
            intent = intent ?: shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MainActivity2::class.java.name }
            intent != null
        }
        assertTrue(robot.state.guideSteps.toString(), "10" in robot.state.guideSteps) // the envelope step reached the robot
        // The envelope also sets this user's guide progress on the server to 100. Its intent marks
        // the home as opened from the guide.
        assertEquals(100, server.backend.users.getValue(userId).finishGuide)
        assertEquals(Constant.GUIDEFROMTYPE, intent!!.getIntExtra(Constant.MAINFROMTYPE, 0))

        val home = Robolectric.buildActivity(MainActivity2::class.java, intent).setup().get()
        val fragments = home.supportFragmentManager
        assertTrue(fragments.findFragmentByTag(HomeFragment::class.java.name)!!.isVisible)
        home.mDatabinding.appsTab.tabRoot.performClick()
        waitFor("the apps tab") { fragments.findFragmentByTag(AppsFragment::class.java.name)?.isVisible == true }
        assertTrue(fragments.findFragmentByTag(HomeFragment::class.java.name)!!.isHidden)
        // The apps tab is index 1; HomeFragment stays added but is hidden rather than removed.
        assertEquals(1, home.lastCurrentIndex)
    }

    @Test
    fun loonasListsTheAccountsRobotsAndRenamesOne() {
        val loonas = Robolectric.buildActivity(LoonasActivity::class.java).setup().get()
        // The Dart-side messenger lets the test act as the Flutter page and call into the app's
        // channel handler.
        val dart = loonas.faceFlutterEngineManager!!.flutterEngine!!.dartExecutor.dartSideMessenger
        val list = call(dart, "getLoonas")
        waitFor("the robot list") { list() != null }
        val answer = list() as Map<*, *>
        assertTrue(answer["loonaList"].toString().contains(robot.state.sn))
        // The reply lists the account's robots and names the connected robot's SN as the current
        // one.
        assertEquals(robot.state.sn, answer["sn"])

        val renamed = call(dart, "updateNickName")
        waitFor("the name dialog") { loonas.supportFragmentManager.findFragmentByTag("LOONA_SETTING_NICHENG") != null }
        val dialog = (loonas.supportFragmentManager.findFragmentByTag("LOONA_SETTING_NICHENG") as DialogFragment).requireDialog()
        dialog.findViewById<android.widget.EditText>(R.id.loona_name_editt).setText("Rex")
        // Confirming the name dialog answers the pending updateNickName call with the new name,
        // saves the name on the server and shows a toast.
        dialog.findViewById<View>(R.id.center_btn).performClick()
        waitFor("the rename") { renamed() != null }
        assertEquals(mapOf("name" to "Rex"), renamed())
        assertEquals("Rex", server.backend.robots.getValue(robot.state.sn).name)
        assertEquals("Setting saved", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text).text.toString())
    }

    @Test
    fun loonasPairsTheRobotWithAnotherAndTheRobotKeepsTheGroup() {
        server.backend.bindRobot(userId, "SN-SECOND")
        server.backend.bindRobot(userId, robot.state.sn) // the connected robot stays the current one
        val loonas = Robolectric.buildActivity(LoonasActivity::class.java).setup().get()
        val paired = call(loonas.faceFlutterEngineManager!!.flutterEngine!!.dartExecutor.dartSideMessenger,
            "setInteractLoona", mapOf("act_type" to "1"))
        // Looks the pick dialog up afresh on each call, since it appears only after the channel
        // call is handled.
        val pick = { (loonas.supportFragmentManager.findFragmentByTag("CONNECT_LOONA_LIST_DIALOG") as DialogFragment?)?.view?.findViewById<RecyclerView>(R.id.recyclerview) }
        // One row: the list offers only the other bound robot, not the connected one.
        waitFor("the robot pick list") { pick()?.adapter?.itemCount == 1 }
        clickRow(pick()!!, 0)
        waitFor("the robot's pairing reply") { paired() != null }
        val group = server.backend.robots.getValue("SN-SECOND").group
        // The server puts both robots in one group, and the call is answered with the second SN
        // and that group. The robot is told the same group id.
        assertEquals(mapOf("slave_sn" to "SN-SECOND", "group_id" to group), paired())
        assertEquals(group, server.backend.robots.getValue(robot.state.sn).group)
        assertEquals(group, robot.state.pairGroup)
    }

    /** A pairing Flutter asks for directly (no pick list) is answered with the group the backend made. */
    @Test
    fun loonasPairsDirectlyAndAnswersTheNewGroup() {
        server.backend.bindRobot(userId, "SN-SECOND")
        server.backend.bindRobot(userId, robot.state.sn)
        val loonas = Robolectric.buildActivity(LoonasActivity::class.java).setup().get()
        val paired = call(loonas.faceFlutterEngineManager!!.flutterEngine!!.dartExecutor.dartSideMessenger,
            "setInteractLoona", mapOf("slave_sn" to "SN-SECOND"))
        waitFor("the pairing reply") { paired() != null }
        // The group is read from the server after the reply, so it must match what the app passed
        // back.
        assertEquals(mapOf("slave_sn" to "SN-SECOND", "group_id" to server.backend.robots.getValue("SN-SECOND").group), paired())
    }

    @Test
    fun questTabOpensTheMedalWallWhereAnUnlockedMedalIsWorn() {
        // Marks medal category 2 for this user with flag 1 before the wall loads.
        server.backend.users.getValue(userId).medals[2] = 1
        val home = home()
        home.switchTabItem(3)
        waitFor("the quest tab") { home.questFragment?.view != null }
        home.questFragment!!.mDataBinding.mediaBg.performClick()
        val wall = Robolectric.buildActivity(LoonaMediaActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitFor("the medals") { wall.listData.size == 8 } // the unlocked group (header, 1) and the locked one (header, 5)
        // The row of the one earned medal; the last row belongs to the locked group.
        val medal = wall.listData.indexOfFirst { it?.category == 2 }
        val locked = wall.listData.lastIndex
        val list = wall.mDatabinding.recyclerView
        // Reads the centre pixel of an image's bitmap, or null while the picture is not yet
        // loaded.
        val centre = { image: ImageView? -> ((image?.drawable as? BitmapDrawable)?.bitmap)?.let { it.getPixel(it.width / 2, it.height / 2) } }
        val row = { i: Int -> centre(list.findViewHolderForAdapterPosition(i)?.itemView?.findViewById(R.id.item_image)) }
        waitFor("the medal pictures") { row(medal) != null && row(locked) != null }
        assertNotEquals(row(medal), row(locked)) // earned and locked ones differ: neither is the load-error picture
        // True only when the row's whole height is visible, so a tap lands on it and not off
        // screen.
        val whole = { row: View? -> row != null && Rect().let { row.getGlobalVisibleRect(it) && it.height() == row.height } }
        // The medal dialog, found by its tag as it stands, or null once closed.
        val shown = { (wall.supportFragmentManager.findFragmentByTag("MEDALDIALPEIDAIOGITEM") as DialogFragment?)?.dialog }
        list.scrollToPosition(locked)
        waitFor("the locked medal in sight") { whole(list.findViewHolderForAdapterPosition(locked)?.itemView) }
        GameStage.tap(list.findViewHolderForAdapterPosition(locked)!!.itemView)
        waitFor("the locked medal's dialog") { centre(shown()?.findViewById(R.id.item_image)).let { it != null && it == row(locked) } } // locked, as on the wall
        GameStage.tap(shown()!!.findViewById(R.id.close))
        waitFor("the dialog closed") { shown() == null }
        list.scrollToPosition(medal)
        waitFor("the earned medal in sight") { whole(list.findViewHolderForAdapterPosition(medal)?.itemView) }
        GameStage.tap(list.findViewHolderForAdapterPosition(medal)!!.itemView)
        waitFor("the medal dialog") { centre(shown()?.findViewById(R.id.item_image)).let { it != null && it == row(medal) } }
        val wear = shown()!!
        fun box(id: Int) = Rect().also { wear.findViewById<View>(id).getGlobalVisibleRect(it) }
        assertTrue(box(R.id.medal_dialog_card_bg).contains(box(R.id.peidai))) // on its card, not over the wall
        GameStage.tap(wear.findViewById(R.id.peidai))
        // Wearing the medal sets the row's flag to 2, stores 2 for category 2 on the server, and
        // records the row as peidaiPosition.
        waitFor("the medal worn") { wall.listData[medal]!!.flag == 2 }
        assertEquals(2, server.backend.users.getValue(userId).medals[2])
        assertEquals(medal, wall.peidaiPosition)
    }

    @Test
    @Config(application = MyApplication::class, qualifiers = "w1000dp-h500dp-land") // the centre's post grid needs a wide screen
    fun oldHomeUserHeaderOpensThePersonalCentre() {
        // The nick the personal centre is expected to show. Guide progress 100 and the medal
        // first-time flag off are stored before the old home opens.
        server.backend.users.getValue(userId).nick = "Robo fan"
        MmkvManager.setFinishGuide(100)
        MmkvManager.setLoonaMedalGuideFirst(false)
        val old = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = old.get()
        home.mDatabinding.userHeader.performClick()
        // The header click is expected to start NewPersonalCenterActivity, which is then built
        // from that same intent.
        val started = shadowOf(home).nextStartedActivity
        assertEquals(NewPersonalCenterActivity::class.java.name, started.component!!.className)
        val centre = Robolectric.buildActivity(NewPersonalCenterActivity::class.java, started).setup().get()
        waitFor("the user's name") { centre.findViewById<TextView>(R.id.user_name).text.toString() == "Robo fan" }
        old.destroy() // its robot-event subscription would answer the next test's robot
    }

    @Test
    fun questTabListsTheLockTasksAndCompletesOne() {
        val home = home()
        home.switchTabItem(3)
        // The wait is for the quest tab's Flutter engine, since the channel calls below go through
        // it.
        waitFor("the quest tab") { home.questFragment?.flutterEngineManager?.flutterEngine != null }
        val dart = home.questFragment!!.flutterEngineManager!!.flutterEngine!!.dartExecutor.dartSideMessenger
        val tasks = call(dart, "getLockTaskList")
        waitFor("the lock tasks") { tasks() != null }
        val json = (tasks() as Map<*, *>)["tasktData"].toString()
        // The task list arrives as JSON text, and task 11 is expected in it with is_lock 1.
        assertTrue(json, json.contains("\"lock_id\":11") && json.contains("\"is_lock\":1"))

        val done = call(dart, "upLoadLockId", mapOf("lock_id" to 11))
        waitFor("the task done") { done() != null }
        // Reporting task 11 records it as done for this user on the server.
        assertEquals(setOf(11), server.backend.lockDone[userId])
    }

    /** After a login the home refreshes the quest tab's lock tasks unasked; Flutter gets the task list. */
    @Test
    fun questTabPushesTheLockTasksRefreshedAfterALogin() {
        val controller = Robolectric.buildActivity(MainActivity2::class.java,
            Intent(app, MainActivity2::class.java).putExtra("selectIndex", 0)).setup()
        val home = controller.get()
        home.switchTabItem(3)
        waitFor("the quest tab") { home.questFragment?.flutterEngineManager?.flutterEngine != null }
        val pushed = mutableMapOf<String, Any?>()
        // A handler on the Dart side captures whatever the app pushes, keyed by method name, and
        // answers each call with success.
        MethodChannel(home.questFragment!!.flutterEngineManager!!.flutterEngine!!.dartExecutor.dartSideMessenger, "com.loona.MethodChannel")
            .setMethodCallHandler { call, result -> pushed[call.method] = call.arguments; result.success(null) }
        // A new intent marked as coming from the login makes the home push the lock tasks without
        // any Dart request.
        controller.newIntent(Intent(app, MainActivity2::class.java).putExtra(Constant.MAINFROMTYPE, Constant.LOGINFROMTYPE))
        waitFor("the lock tasks pushed") { pushed.containsKey("getLockTaskList") }
        val json = (pushed["getLockTaskList"] as Map<*, *>)["tasktData"].toString()
        assertTrue(json, json.contains("\"lock_id\":11"))
    }

    @Test
    fun aiTabShowsTheVoiceCardsAndTheRobotUnlocksOne() {
        MmkvManager.setFinishGuide(100)
        val home = home()
        home.switchTabItem(2)
        val ai = { home.aiFragment as AiFragment }
        // The AI tab's adapter is expected to hold three cards tagged 301, 302 and 303, in that
        // order.
        waitFor("the voice cards") { ai().aiAdapter?.viewList?.map { it.tag } == listOf(301, 302, 303) }
        assertEquals(AiTakeGuideActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className) // a new user's first visit
        // Command 0x197, carrying two ints (1001 then 302), is pushed to the app's authenticated
        // session. The app is expected to report intent 302 as open for this user on the server.
        robot.pushToAuthed(0x197, ByteUtils.intToBytes(1001) + ByteUtils.intToBytes(302)) // the robot heard intent 302
        waitFor("the unlock") { server.backend.intentsOpen[userId] == setOf(302) }
    }

    @Test
    fun newHomeOpensWithTheBoundRobotNotYetConnected() {
        // The socket is dropped first so the home opens with a robot that is bound but not
        // connected.
        SocketManager.getInstance().disConnect()
        waitFor("the robot dropped") { !SocketManager.getInstance().isConnect }
        val home = home() // it tries to connect (the phone has no Wi-Fi here) and offers to connect
        // The connect button showing the connect_link string means the home is offering a
        // connection.
        waitFor("the connect button") { home.homeFragment?.mDataBinding?.connectLoona?.text?.toString() == app.getString(R.string.connect_link) }
    }

    /** The new home's first visit, robot connected, guides its user: the first tip with its Next shows over the home. */
    @Test
    fun newHomeGuideShowsItsFirstTip() {
        MmkvManager.setFinishGuide(100)
        // home_guide_state 0 in the stored registration status, together with guide progress 100,
        // is the state under which the first tip is expected.
        MmkvManager.setRegStatus("{\"home_guide_state\":0}")
        val tab = home().homeFragment!!
        waitFor("the guide's first tip") { tab.guide0sTipLayout?.isShown == true }
        assertEquals(app.getString(R.string.home_guide_os_tips1), tab.guide0sTipLayout!!.findViewById<TextView>(R.id.os_tips).text.toString())
        assertTrue(tab.guide0sTipLayout!!.findViewById<TextView>(R.id.os_next).isShown)
    }

    @Test
    fun settingsTabShowsTheConnectedRobotsSettings() {
        val home = home()
        home.mDatabinding.settingTab.tabRoot.performClick()
        // The Settings tab holds a robot sub-fragment, and its robot group must be visible.
        waitFor("the robot settings") { home.settingFragment?.roBotFragment?.isVisible == true }
        assertEquals(View.VISIBLE, home.settingFragment!!.roBotFragment!!.mDataBinding.robotGroup.visibility)
    }

    /** The old home's connection panel: shown, then hidden, it only shrinks while it hides and ends hidden. */
    @Test
    fun connectionPanelShownThenHiddenOnlyShrinks() {
        // Both runs go through the model on a bare view that logs every scaleX it gets, and each
        // run is given 500 ms of looper time to finish.
        val panel = ScaleLog(app)
        val model = MainViewModel()
        model.setBoxTranslationXAnimation(panel, 0f, 1f, 200, View.VISIBLE)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Only the scales from the hiding run are kept.
        panel.scales.clear()
        model.setBoxTranslationXAnimation(panel, 1f, 0f, 200, View.GONE)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Equality with the descending sort means no scale grows while hiding, as in 1.0, 0.6,
        // 0.2, 0.0. The panel must end at scale 0 and GONE.
        assertTrue(panel.scales.toString(), panel.scales.isNotEmpty() && panel.scales == panel.scales.sortedDescending())
        assertEquals(0f, panel.scaleX, 0f)
        assertEquals(View.GONE, panel.visibility)
    }

    /** A view that notes each horizontal scale it is given. */
    class ScaleLog(context: Context) : View(context) {
        /**
         * Every value passed to setScaleX, in call order; the override logs each one before
         * applying it.
         */
        val scales = mutableListOf<Float>()
        override fun setScaleX(scaleX: Float) {
            scales += scaleX
            super.setScaleX(scaleX)
        }
    }
}
