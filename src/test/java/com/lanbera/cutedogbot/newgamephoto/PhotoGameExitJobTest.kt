/*
 * Runs the home screen against GameStage's robot. Tapping through the game menu to a row of the
 * virtual games list starts a game on the robot. The back title on the PhotoRecordActivity that
 * opens must then bring the robot's game value back to 0. A second test checks that the home's
 * connection label draws underlined, anti-aliased text. tearDown clears the system property,
 * disconnects the socket singleton and closes the stage.
 */
package com.lanbera.cutedogbot.newgamephoto

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.game.GameStage
import com.lanbera.cutedogbot.home.activity.MainActivity
import com.lanbera.cutedogbot.newgamephoto.fragment.DanGongFragment
import com.lanbera.cutedogbot.socket.SocketManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Leaving a camera game started from the home takes the robot out of it (its mode tells the app it is in it). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-xhdpi")
class PhotoGameExitJobTest {
    private var stage: GameStage? = null

    @After
    fun tearDown() {
        System.clearProperty("robolectric.createActivityContexts")
        SocketManager.getInstance().disConnect()
        stage?.close()
    }

    @Test
    fun leavingTheSlingshotTakesTheRobotOutOfIt() {
        // Set before any activity is built and cleared in tearDown, so later tests run without it.
        System.setProperty("robolectric.createActivityContexts", "true") // screens ask their display for its rotation
        val s = GameStage().also { stage = it }
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        home.findViewById<View>(R.id.home_right_game).performClick()
        GameStage.clickRow(home.findViewById(R.id.rv_play), 2) // virtual games
        GameStage.clickRow(home.findViewById(R.id.main_game_recyclerview), 2) // the slingshot, after the panel's header and feeding
        // Both conditions are polled together: the robot's game value must reach 102500 and the
        // home must have queued its next activity before GameStage.next builds it.
        GameStage.waitFor("the robot in the slingshot") { s.robot.state.game == 102500 && shadowOf(home).peekNextStartedActivity() != null }
        val game = GameStage.next(home, PhotoRecordActivity::class.java)
        assertTrue(game.currentFragment is DanGongFragment)
        game.titleBlack!!.performClick()
        GameStage.waitFor("the robot out of the slingshot") { s.robot.state.game == 0 }
    }

    /** The home's underlined robot label keeps its smooth (anti-aliased) text. */
    @Test
    fun homesUnderlinedRobotLabelStaysSmooth() {
        stage = GameStage()
        val label = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get().findViewById<TextView>(R.id.tv_connect_status)
        // The underline appears some time after setup, so the anti-alias check runs only once it
        // is set.
        GameStage.waitFor("the underlined robot label") { label.paint.isUnderlineText }
        assertTrue(label.paint.isAntiAlias)
    }
}
