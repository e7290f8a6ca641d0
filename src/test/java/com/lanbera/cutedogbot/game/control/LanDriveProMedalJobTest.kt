package com.lanbera.cutedogbot.game.control

import com.lanbera.cutedogbot.game.GameStage
import com.lanbera.cutedogbot.gamephoto.creative.ControlIntranetActivity
import com.lanbera.cutedogbot.socket.SocketManager
import com.lorvinix.lib.mmkv.MmkvManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Ten minutes of pro driving on the LAN-drive screen unlock the pro driver medal (73); leaving it without pro unlocks nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-xhdpi")
class LanDriveProMedalJobTest {
    private var stage: GameStage? = null

    @After
    fun tearDown() {
        SocketManager.getInstance().disConnect()
        stage?.close()
    }

    private fun driveScreen(): ControlIntranetActivity {
        System.setProperty("robolectric.createActivityContexts", "true") // the drive screen reads its display, as on a device
        return try {
            Robolectric.buildActivity(ControlIntranetActivity::class.java).setup().get()
        } finally {
            System.clearProperty("robolectric.createActivityContexts")
        }
    }

    @Test
    fun tenMinutesOfProDrivingUnlockTheMedal() {
        val s = GameStage().also { stage = it }
        MmkvManager.setProPlayTime(9) // nine minutes from earlier drives
        val screen = driveScreen()
        screen.mDatabinding.ivSelectPro2.performClick() // pro on
        screen.startProTime -= 60_000 // a minute of it (the screen times it by the wall clock)
        GameStage.later(1100)
        screen.mDatabinding.ivSelectPro2.performClick() // pro off: the minutes are counted
        GameStage.waitFor("the medal unlocked") { MmkvManager.getProPlayTime() == Long.MAX_VALUE }
        assertEquals(1, s.server.backend.users[s.userId]!!.medals[73])
    }

    /** Leaving the screen without pro driving counts no time and unlocks nothing. */
    @Test
    fun leavingWithoutProDrivingUnlocksNothing() {
        val s = GameStage().also { stage = it }
        MmkvManager.setProPlayTime(0)
        val screen = driveScreen()
        GameStage.later(1100)
        GameStage.tap(screen.titleBack!!) // a touch at its middle
        GameStage.later(500)
        assertEquals(0L, MmkvManager.getProPlayTime())
        assertNull(s.server.backend.users[s.userId]!!.medals[73])
    }
}
