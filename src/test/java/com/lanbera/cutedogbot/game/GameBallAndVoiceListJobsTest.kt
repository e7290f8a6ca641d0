package com.lanbera.cutedogbot.game

import androidx.recyclerview.widget.RecyclerView
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.game.gameball.GameBallActivity
import com.lanbera.cutedogbot.game.innerworld.InnerWorldActivity
import com.lanbera.cutedogbot.home.activity.MainActivity
import com.lanbera.cutedogbot.home.bean.HomeHeadBean
import com.lanbera.cutedogbot.socket.SocketManager
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Games from the old home that read the backend's catalogue: the game ball's own task is done on its first
 * visit, and the inner world's voice-command bubbles come from the backend's list for the robot's
 * language.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-xhdpi")
class GameBallAndVoiceListJobsTest {
    private var stage: GameStage? = null

    @After
    fun tearDown() {
        SocketManager.getInstance().disConnect()
        stage?.close()
    }

    /** Taps the home's game [gameId], as its card does. */
    private fun MainActivity.tapGame(gameId: Int) {
        MainActivity::class.java.getDeclaredMethod("itemClick", HomeHeadBean::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(this, HomeHeadBean(R.string.hm_chatgpt, 0, gameId), 0)
    }

    @Test
    fun firstGameBallVisitFinishesItsTask() {
        val s = GameStage().also { stage = it }
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        GameStage.waitFor("the growth tasks") { (home.findViewById<RecyclerView>(R.id.card_change_recyclerview)?.adapter?.itemCount ?: 0) > 0 }
        home.tapGame(11)
        GameStage.next(home, GameBallActivity::class.java)
        GameStage.waitFor("the game ball's task done") { s.server.backend.noviceProgress[s.userId]?.get(4) == 100 }
    }

    @Test
    fun innerWorldVoiceCommandsComeFromTheBackend() {
        GameStage().also { stage = it }
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.tapGame(6)
        val world = GameStage.next(home, InnerWorldActivity::class.java)
        val phrases = listOf("Let's play ball", "Come here", "Turn around")
        GameStage.waitFor("the backend's phrases") { world.mViewModel.voiceListUiBean.value == phrases }
    }
}
