/*
 * Drives game screens end to end under Robolectric. Most tests build a GameStage, which registers
 * and logs in a user on a BackendServer and binds a RobotStandIn to that user over SocketManager.
 * They then open a game, either directly or through MainActivity's private itemClick, tap its
 * controls, and poll the robot's state or the screen's fields until they match. Two screens are
 * instead driven from the Dart side through the cached Flutter engine's MethodChannel. The robot
 * and stage fields hold whatever a test started, so tearDown can stop them.
 */
package com.lanbera.cutedogbot.game

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.game.GameStage.Companion.freePort
import com.lanbera.cutedogbot.game.bullfight.BullfightActivity
import com.lanbera.cutedogbot.game.dance.activity.DanceNewHomeActivity
import com.lanbera.cutedogbot.game.gameball.GameBallActivity
import com.lanbera.cutedogbot.game.innerworld.InnerWorldActivity
import com.lanbera.cutedogbot.gamephoto.innerword.InnerWoldGameFragment
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lorvinix.lib.utlis.Constant
import java.io.File
import com.lanbera.cutedogbot.game.laser.LaserTrackActivity
import com.lanbera.cutedogbot.game.shell.ShellGameActivity
import com.lanbera.cutedogbot.game.thug.ThugActivity
import com.lanbera.cutedogbot.home.activity.MainActivity
import com.lanbera.cutedogbot.home.bean.HomeHeadBean
import com.lanbera.cutedogbot.widget.dialog.base.WithTitleTwoBtnBaseDialog
import com.lanbera.cutedogbot.socket.SocketManager
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodChannel
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.robot.RobotStandIn

/**
 * Game jobs through the app's own screens: a robot game enters its mode on the robot stand-in over
 * the robot socket, and a Flutter game screen answers the Dart side's method calls; then the
 * games reached from the old home's lists against both stand-ins, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-xhdpi")
class GameJobsTest {
    /**
     * Set only by thugScreenEntersItsModeOnTheRobot, which builds its own robot without a
     * GameStage; in every other test it stays null and tearDown skips it.
     */
    private var robot: RobotStandIn? = null
    /**
     * Set by stage(); thugScreenEntersItsModeOnTheRobot and bullfightScreenAnswersFlutter never
     * call it, so it stays null there.
     */
    private var stage: GameStage? = null

    @After
    fun tearDown() {
        // SocketManager.getInstance() is one object shared by every test in the JVM, so its link
        // is dropped on each teardown, before the robot and server it points at are stopped.
        SocketManager.getInstance().disConnect()
        robot?.stop()
        stage?.close()
    }

    /**
     * Polls ok for up to 10 s of real time, then fails with the what label. Each round runs only
     * the main looper's tasks that are already due, because idle() leaves its clock alone, unlike
     * GameStage.waitFor's idleFor. It then sleeps 20 ms so socket threads can deliver. Only
     * thugScreenEntersItsModeOnTheRobot calls this variant.
     */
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
        // The port is kept so that initSocketConnection below receives the same number, as a
        // string.
        val port = freePort()
        val r = RobotStandIn("127.0.0.1", port, "127.0.0.1", freePort()).start()
        robot = r
        // This is the pairing GameStage makes, without a backend: the robot's ownerId and the
        // stored user id are both 42, and the stored SN is the robot's own.
        r.state.ownerId = "42"
        MmkvManager.setUserId(42)
        MmkvManager.setApSN(r.state.sn)
        MmkvManager.setFinishGuide(100)
        SocketManager.getInstance().initSocketConnection("127.0.0.1", port.toString(), 3)
        SocketManager.getInstance().connect()
        // Exactly one authenticated session must exist before the screen is built, so its start
        // command goes over a link that is already up.
        waitFor("robot auth") { r.authedSessions() == 1 }

        val screen = Robolectric.buildActivity(ThugActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.tv_laser_start).performClick()
        // Two separate waits: the robot's game changes as soon as the command arrives, while the
        // screen's HAND_CURRENT_MODE changes only after the robot's reply is handled on the main
        // looper.
        waitFor("thug mode on the robot") { r.state.game == 101100 }
        waitFor("the robot's reply") { screen.HAND_CURRENT_MODE == 101100 }
        assertTrue(screen.gameState)

        // More than a second of real time passes here, so the next click counts as a new tap
        // instead of being merged with the first one.
        GameStage.later(1000)
        screen.findViewById<View>(R.id.tv_laser_start).performClick() // the end question
        waitFor("end asked") { screen.supportFragmentManager.findFragmentByTag("lasertrack_end_game") != null }
        // The end button is reached through the dialog window's decor view and tapped with
        // GameStage.tap, so the touch is dispatched through that window rather than through
        // performClick.
        val end = (screen.supportFragmentManager.findFragmentByTag("lasertrack_end_game") as DialogFragment).dialog!!.window!!.decorView
        GameStage.tap(end.findViewById(R.id.rename_btn))
        // Both conditions must hold together: the robot back at game 0 and the screen's gameState
        // cleared.
        waitFor("thug ended on the robot") { r.state.game == 0 && !screen.gameState }
    }

    @Test
    fun bullfightScreenAnswersFlutter() {
        // BRAIN_MODEL is written directly and no robot is connected, so getLoonaMode below can
        // only report this value.
        SocketManager.getInstance().BRAIN_MODEL = 3
        val controller = Robolectric.buildActivity(BullfightActivity::class.java).setup()
        // The !! fails unless the screen's setup cached a Flutter engine under this key.
        val dart = FlutterEngineCache.getInstance().get("bullfightingMain")!!.dartExecutor.dartSideMessenger
        val channel = MethodChannel(dart, "com.loona.MethodChannel")
        var answer: Any? = null
        // The answer is read straight after invokeMethod with no wait, so the handler must reply
        // synchronously. The error and notImplemented paths store strings, so a wrong path fails
        // the equality check instead of leaving null.
        channel.invokeMethod("getLoonaMode", null, object : MethodChannel.Result {
            override fun success(result: Any?) { answer = result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answer = errorCode }
            override fun notImplemented() { answer = "notImplemented" }
        })
        assertEquals(mapOf("loonaMode" to 3), answer)

        // back_pop is sent without a callback; one idle() runs the work it posted, after which the
        // activity must be finishing.
        channel.invokeMethod("back_pop", null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().isFinishing)
    }

    // --- from the old home's game lists, against the backend and robot stand-ins (GameStage) ---

    private fun stage() = GameStage().also { stage = it }

    /**
     * Builds the old home through setup(), which takes it to resumed and visible, and returns it.
     */
    private fun home(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Taps the home's game whose gameId is [gameId], in the list that holds it (main, mini or the AI cards). */
    private fun MainActivity.tapGame(gameId: Int) {
        // Reads MainActivity's private mainGameList and miniGameList by reflection; the cast to
        // List<*> fails here if either field is not a list.
        val lists = listOf("mainGameList", "miniGameList").map { name ->
            MainActivity::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as List<*>
        }
        val ai = HomeHeadBean(R.string.hm_chatgpt, 0, gameId) // the AI row's cards (GPT 103, dance 104) and tiles 6, 14 carry only their id
        // The first bean in either list whose gameId matches is used; when no list holds the id,
        // the bare ai bean is passed instead.
        val bean = lists.flatten().filterIsInstance<HomeHeadBean>().firstOrNull { it.gameId == gameId } ?: ai
        // itemClick is private and takes a HomeHeadBean and an int; the int passed is always 0.
        MainActivity::class.java.getDeclaredMethod("itemClick", HomeHeadBean::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(this, bean, 0)
    }

    /**
     * Reads the latest toast's text from its toast_text view. It returns an empty string when
     * there is no toast or no such view, so the equality checks compare against text rather than
     * null.
     */
    private fun toast(): String = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString() ?: ""

    /**
     * Waits until the RecyclerView has bound a holder for adapter position i, then returns its
     * item view; a list that is never laid out times out after 10 s.
     */
    private fun RecyclerView.row(i: Int): View {
        GameStage.waitFor("row $i") { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun gameBallUnlocksItsTaskWhichIsThenClaimed() {
        val s = stage()
        // The first visit uses is_display 0, and the backend must then mark task 4 at progress
        // 100. The screen is then taken through pause, stop and destroy, so the next build is a
        // separate visit.
        val first = Robolectric.buildActivity(GameBallActivity::class.java, Intent().putExtra("is_display", 0)).setup()
        GameStage.waitFor("the app's own task done") { s.server.backend.noviceProgress[s.userId]?.get(4) == 100 }
        first.pause().stop().destroy()

        // next visit (the home passes is_display 1 now): the finished task is offered and claimed, then the list's reward
        val ball = Robolectric.buildActivity(GameBallActivity::class.java, Intent().putExtra("is_display", 1)).setup().get()
        // The lookup is repeated until the list view exists in the screen's hierarchy.
        GameStage.waitFor("task list") { ball.findViewById<RecyclerView>(R.id.card_change_recyclerview) != null }
        val tasks = ball.findViewById<RecyclerView>(R.id.card_change_recyclerview)
        // Clicking row 1 must add 4 to the user's noviceDone.
        tasks.row(1).performClick()
        GameStage.waitFor("task claimed") { s.server.backend.noviceDone[s.userId]?.contains(4) == true }
        // After the claim the list shows 2 items. Two seconds of looper clock then pass before row
        // 1 is clicked again, and that click must add 2 to noviceLists.
        GameStage.waitFor("the list's reward offered") { tasks.adapter!!.itemCount == 2 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        tasks.row(1).performClick()
        GameStage.waitFor("list reward claimed") { s.server.backend.noviceLists[s.userId]?.contains(2) == true }

        // the Dart game asks whether it may start: the robot is connected and idle
        var answer: Any? = null
        // As in the bullfight test, the answer is read synchronously right after invokeMethod.
        MethodChannel(FlutterEngineCache.getInstance().get("gameballMain")!!.dartExecutor.dartSideMessenger, "com.loona.MethodChannel")
            .invokeMethod("canEnterGame", null, object : MethodChannel.Result {
                override fun success(result: Any?) { answer = result }
                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answer = errorCode }
                override fun notImplemented() { answer = "notImplemented" }
            })
        assertEquals(mapOf("enter" to true), answer)
    }

    @Test
    fun laserFromHomeEntersAndTheEndDialogLeavesIt() {
        val s = stage()
        val home = home()
        // The tap goes through the home's lists. GameStage.next fails unless the last activity the
        // home started is LaserTrackActivity.
        home.tapGame(5)
        val laser = GameStage.next(home, LaserTrackActivity::class.java)
        laser.findViewById<View>(R.id.tv_laser_start).performClick()
        // Requires both the screen's own gameState and the BRAIN_MODEL the robot reports back; the
        // robot's game must then be 100500.
        GameStage.waitFor("laser running") { laser.gameState && SocketManager.getInstance().BRAIN_MODEL == 70 }
        assertEquals(100500, s.robot.state.game)

        GameStage.later(1000)
        laser.findViewById<View>(R.id.tv_laser_start).performClick()
        GameStage.waitFor("end dialog") { laser.supportFragmentManager.findFragmentByTag("lasertrack_end_game") != null }
        val end = laser.supportFragmentManager.findFragmentByTag("lasertrack_end_game") as WithTitleTwoBtnBaseDialog
        end.requireView().findViewById<View>(R.id.rename_btn).performClick()
        // After the end dialog's rename_btn, the test also checks that HAND_CURRENT_MODE returns
        // to -1 and BRAIN_MODEL to 3.
        GameStage.waitFor("laser left") { !laser.gameState && s.robot.state.game == 0 }
        assertEquals(-1, laser.HAND_CURRENT_MODE)
        assertEquals(3, SocketManager.getInstance().BRAIN_MODEL)
    }

    /**
     * Worked timing: the first click starts 101700. A click 1.1 s later is refused with
     * game_frequently and leaves the robot at 0 even one more second on. A third click, over 2.1 s
     * after the first, starts the second round.
     */
    @Test
    fun miniGamePlaysOnceAndATapSoonAfterIsRefused() {
        val s = stage()
        val home = home()
        home.tapGame(9)
        val shell = GameStage.next(home, ShellGameActivity::class.java)
        shell.findViewById<View>(R.id.tv_laser_start).performClick()
        GameStage.waitFor("shell game played") { shell.HAND_CURRENT_MODE == 101700 }
        assertEquals(101700, s.robot.state.game)
        s.robot.state.game = 0 // the round is over on the robot

        GameStage.later(1100)
        shell.findViewById<View>(R.id.tv_laser_start).performClick()
        // The toast is read right after the click with no wait, so the refusal must show it
        // synchronously.
        assertEquals(LanguageUtils.getLanguageString(R.string.game_frequently), toast())
        GameStage.later(1000)
        assertEquals(0, s.robot.state.game)
        shell.findViewById<View>(R.id.tv_laser_start).performClick()
        GameStage.waitFor("second round") { s.robot.state.game == 101700 }
    }

    @Test
    fun danceFromHomeOpensTheDanceScreenWhichDancesAndLeaves() {
        val s = stage()
        MmkvManager.danceTips = true
        val home = home()
        // Game 104 falls through to the id-only bean. The robot must already be in game 100000
        // once the home has started its next activity, before the dance screen is built.
        home.tapGame(104)
        GameStage.waitFor("dance screen") { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals(100000, s.robot.state.game)
        val dance = GameStage.next(home, DanceNewHomeActivity::class.java)
        // The backend's list must fill the dance screen's adapter with exactly 3 items.
        GameStage.waitFor("dances from the backend") { dance.mDatabinding.myRecyclerview.adapter?.itemCount == 3 }

        dance.mDatabinding.llDance.performClick()
        GameStage.waitFor("dancing") { s.robot.state.dance == 101 }
        // titleBack must finish the screen and also return the robot's game to 0.
        dance.titleBack.performClick()
        GameStage.waitFor("dance mode left") { dance.isFinishing }
        assertEquals(0, s.robot.state.game)
    }

    // --- rules the games rest on ---

    @Test
    fun startingAnotherGameWhileOneRunsAsksFirst() {
        val s = stage()
        val thug = Robolectric.buildActivity(ThugActivity::class.java).setup().get()
        thug.findViewById<View>(R.id.tv_laser_start).performClick()
        // Thug is running once the reported BRAIN_MODEL is 8.
        GameStage.waitFor("thug running") { SocketManager.getInstance().BRAIN_MODEL == 8 }

        val laser = Robolectric.buildActivity(LaserTrackActivity::class.java).setup().get()
        assertFalse(laser.gameState) // the robot runs another game, not this one
        laser.findViewById<View>(R.id.tv_laser_start).performClick()
        // Checked immediately after the click: the start does not switch games on its own, so the
        // robot still runs 101100 until the dialog is answered.
        assertEquals(101100, s.robot.state.game)
        GameStage.waitFor("asked to continue") { laser.supportFragmentManager.findFragmentByTag("LOONA_CONNECT_CONTINUE_GAME_DIALOG") != null }
        val ask = laser.supportFragmentManager.findFragmentByTag("LOONA_CONNECT_CONTINUE_GAME_DIALOG") as DialogFragment
        ask.requireView().findViewById<View>(R.id.right_btn).performClick()
        // Pressing right_btn in LOONA_CONNECT_CONTINUE_GAME_DIALOG switches to laser: gameState
        // true, BRAIN_MODEL 70 and robot game 100500.
        GameStage.waitFor("switched to laser") { laser.gameState && SocketManager.getInstance().BRAIN_MODEL == 70 }
        assertEquals(100500, s.robot.state.game)
    }

    @Test
    fun chargingRobotStartsNoGame() {
        val s = stage()
        // The mode change comes from the robot side, and the app must report it back as
        // BRAIN_MODEL 18000 before the thug screen is built.
        s.robot.changeMode(18000)
        GameStage.waitFor("charging") { SocketManager.getInstance().BRAIN_MODEL == 18000 }
        val thug = Robolectric.buildActivity(ThugActivity::class.java).setup().get()
        thug.findViewById<View>(R.id.tv_laser_start).performClick()
        // One second of looper clock gives a start command time to be sent; the robot's game must
        // still be 0 and gameState false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, s.robot.state.game)
        assertFalse(thug.gameState)
    }

    @Test
    fun robotEndingTheGameResetsTheScreen() {
        val s = stage()
        val thug = Robolectric.buildActivity(ThugActivity::class.java).setup().get()
        thug.findViewById<View>(R.id.tv_laser_start).performClick()
        GameStage.waitFor("thug running") { thug.gameState }
        // The robot side sends error 73; the screen must clear gameState, reset HAND_CURRENT_MODE
        // to -1 and show game_teaser_auto_end.
        s.robot.reportError(73) // it ended the game by itself
        GameStage.waitFor("screen reset") { !thug.gameState }
        assertEquals(-1, thug.HAND_CURRENT_MODE)
        assertEquals(LanguageUtils.getLanguageString(R.string.game_teaser_auto_end), toast())
    }

    /** Picking another library song while one plays asks first, then the robot plays the new one. */
    @Test
    fun switchingLibrarySongsPlaysTheNewOne() {
        val s = stage()
        MmkvManager.danceTips = true
        (1..2).forEach { File(Constant.USER_DANCE_SAVE_MUSIC_PATH + "$it.mp3").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(8)) } // downloaded before
        val home = home()
        home.tapGame(104)
        GameStage.waitFor("dance screen") { shadowOf(home).peekNextStartedActivity() != null }
        val dance = GameStage.next(home, DanceNewHomeActivity::class.java)
        val songs = dance.mDatabinding.myRecyclerview
        GameStage.waitFor("songs from the backend") { songs.adapter?.itemCount == 3 }
        dance.mDatabinding.llLibrary.performClick() // the song picker opens
        fun song(i: Int) = songs.apply { // the screen's layout gives the list no size here
            measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
            layout(0, 0, 600, 300)
        }.row(i)
        song(0).performClick()
        // Song 0 must make the robot's dance 1001. Song 1, picked a second later, first opens
        // dance_stop_dialog, and its rename_btn leads to 1002.
        GameStage.waitFor("first song") { s.robot.state.dance == 1001 }
        GameStage.later(1000)
        song(1).performClick()
        GameStage.waitFor("stop asked") { dance.supportFragmentManager.findFragmentByTag("dance_stop_dialog") != null }
        (dance.supportFragmentManager.findFragmentByTag("dance_stop_dialog") as DialogFragment).requireView().findViewById<View>(R.id.rename_btn).performClick()
        GameStage.waitFor("second song") { s.robot.state.dance == 1002 }
    }

    /**
     * Opens game 6 from the home and builds the InnerWorldActivity it started; a GameStage must
     * already exist.
     */
    private fun innerWorld(): InnerWorldActivity {
        val home = home()
        home.tapGame(6)
        return GameStage.next(home, InnerWorldActivity::class.java)
    }

    /** A game picked in the inner world's list starts on the robot, and its end button ends it. */
    @Test
    fun innerWorldListStartsAGameAndItsEndButtonEndsIt() {
        val s = stage()
        val world = innerWorld()
        // single() fails unless exactly one InnerWoldGameFragment is attached.
        val games = world.supportFragmentManager.fragments.filterIsInstance<InnerWoldGameFragment>().single()
        games.mDataBinding.innerGame.performClick() // the game list opens
        games.mDataBinding.includeGame.rvPlay.row(1).findViewById<View>(R.id.vw_bg).performClick() // bullfight
        // The row clicked must put the robot in game 101000.
        GameStage.waitFor("bullfight on the robot") { s.robot.state.game == 101000 }
        GameStage.later(1000)
        // After more than a second, endMainGame opens game_end_game, and its rename_btn must
        // return the robot to game 0.
        games.mDataBinding.endMainGame.performClick()
        GameStage.waitFor("end asked") { world.supportFragmentManager.findFragmentByTag("game_end_game") != null }
        (world.supportFragmentManager.findFragmentByTag("game_end_game") as DialogFragment).requireView().findViewById<View>(R.id.rename_btn).performClick()
        GameStage.waitFor("bullfight ended") { s.robot.state.game == 0 }
    }

    /** The robot's voice command shows its text; a quiz question left unanswered hides its choices and answers 0. */
    @Test
    fun innerWorldShowsAVoiceCommandAndAnswersAnUnansweredQuiz() {
        val s = stage()
        File(Constant.OS_LOCAL_HOME + "voice.json").delete() // the texts bundled with the app
        val world = innerWorld()
        // The robot's voice command 2 must show the text Come here in execute_voice_message2.
        s.robot.hearVoiceCommand(2)
        GameStage.waitFor("voice command shown") { world.findViewById<TextView>(R.id.execute_voice_message2).text.toString() == "Come here" }

        // Mode 8000 is set first. Command 11 then carries two frames: an int 0 followed by the
        // question's bytes, and then an int 2 alone, after which option A must become visible.
        s.robot.changeMode(8000)
        s.robot.pushToAuthed(11, ByteUtils.intToBytes(0) + "Which is a planet? 1 Mars, 2 Moon, 3 Sun".toByteArray())
        GameStage.waitFor("question shown") { world.findViewById<TextView>(R.id.look_title).text.contains("Mars") }
        s.robot.pushToAuthed(11, ByteUtils.intToBytes(2))
        GameStage.waitFor("answer buttons") { world.findViewById<View>(R.id.inner_world_textA)?.visibility == View.VISIBLE }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12)) // the countdown runs out
        // The robot must record exactly one answer, 0, and option A must then be GONE.
        GameStage.waitFor("answer 0 on the robot") { s.robot.state.gptAnswers == listOf(0) }
        assertEquals(View.GONE, world.findViewById<View>(R.id.inner_world_textA).visibility)
    }
}
