/*
 * Moves the home screen to its fourth tab, then acts as the Dart side of the quest fragment's
 * Flutter engine and calls setGPTAuthorized, passing once the robot held by GameStage shows the
 * matching setting. The stage is created first so the robot's state can be read at the end.
 * tearDown disconnects the socket singleton before closing the stage.
 */
package com.lanbera.cutedogbot.home

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.lanbera.cutedogbot.game.GameStage
import com.lanbera.cutedogbot.home.activity.MainActivity2
import com.lanbera.cutedogbot.socket.SocketManager
import io.flutter.plugin.common.MethodChannel
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The quest tab's vision switch turns the robot's vision on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-xhdpi")
class QuestVisionJobTest {
    /**
     * Nullable so tearDown skips the close when the test failed before a stage existed.
     */
    private var stage: GameStage? = null

    @After
    fun tearDown() {
        SocketManager.getInstance().disConnect()
        stage?.close()
    }

    @Test
    fun visionSwitchReachesTheRobot() {
        val s = GameStage().also { stage = it }
        val app = ApplicationProvider.getApplicationContext<Application>()
        val home = Robolectric.buildActivity(MainActivity2::class.java, Intent(app, MainActivity2::class.java).putExtra("selectIndex", 0)).setup().get()
        home.switchTabItem(3)
        // The fragment's engine appears some time after switchTabItem(3), so the test polls for it
        // first; the !! chain below would throw on any missing link.
        GameStage.waitFor("the quest tab") { home.questFragment?.flutterEngineManager?.flutterEngine != null }
        val dart = home.questFragment!!.flutterEngineManager!!.flutterEngine!!.dartExecutor.dartSideMessenger
        MethodChannel(dart, "com.loona.MethodChannel").invokeMethod("setGPTAuthorized", mapOf("type" to 2, "open" to true)) // 2: vision
        GameStage.waitFor("vision on on the robot") { s.robot.state.settings.get("image_text").asInt == 1 }
    }
}
