package com.lanbera.cutedogbot.game.control

import com.lanbera.cutedogbot.game.GameStage
import com.lanbera.cutedogbot.gamephoto.creative.ControlIntranetActivity
import com.lanbera.cutedogbot.socket.SocketManager
import com.lorvinix.lib.mmkv.MmkvManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** C2: ten minutes of pro driving on the LAN-drive screen unlock the pro driver medal (73). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-xhdpi")
class LanDriveProMedalJobTest {
    private var stage: GameStage? = null

    @After
    fun tearDown() {
        SocketManager.getInstance().disConnect()
        stage?.close()
    }

    @Test
    fun tenMinutesOfProDrivingUnlockTheMedal() {
        val s = GameStage().also { stage = it }
        MmkvManager.setProPlayTime(9) // nine minutes from earlier drives
        System.setProperty("robolectric.createActivityContexts", "true") // the drive screen reads its display, as on a device
        val screen = try {
            Robolectric.buildActivity(ControlIntranetActivity::class.java).setup().get()
        } finally {
            System.clearProperty("robolectric.createActivityContexts")
        }
        screen.mDatabinding.ivSelectPro2.performClick() // pro on
        screen.startProTime -= 60_000 // a minute of it (the screen times it by the wall clock)
        GameStage.later(1100)
        screen.mDatabinding.ivSelectPro2.performClick() // pro off: the minutes are counted
        GameStage.waitFor("the medal unlocked") { MmkvManager.getProPlayTime() == Long.MAX_VALUE }
        assertEquals(1, s.server.backend.users[s.userId]!!.medals[73])
    }
}
