package com.lanbera.cutedogbot.utils

import androidx.fragment.app.DialogFragment
import com.lanbera.cutedogbot.game.GameStage
import com.lanbera.cutedogbot.game.innerworld.InnerWorldActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Rules of the robot link's handling on the screens (utils/device): a robot event that closes a screen's
 * play shows its own dialog when it comes.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceRulesTest {
    private var stage: GameStage? = null

    @After
    fun tearDown() {
        stage?.close()
    }

    /** In the inner world, the robot starting to charge and then an ear fault each show their dialog at once. */
    @Test
    fun innerWorldShowsTheChargeThenTheEarFaultDialog() {
        val s = GameStage().also { stage = it }
        val world = Robolectric.buildActivity(InnerWorldActivity::class.java).setup().get()
        fun shown(tag: String) = (world.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog?.isShowing == true
        s.robot.changeMode(18000)
        GameStage.waitFor("the charge dialog") { shown("LOONA_CHARGE_DIALOG") }
        s.robot.changeMode(700)
        GameStage.waitFor("the ear-fault dialog") { shown("LOONAEARERRDIALOG") }
    }
}
