/*
 * Forwards a hamster game action id to CommDataFactory; HamsterActivity sends 1 to start a game.
 */
package com.lanbera.cutedogbot.game.hamster

import com.lanbera.cutedogbot.base.viewmodel.BaseGameViewModel
import com.lanbera.cutedogbot.socket.CommDataFactory

class HamsterModel : BaseGameViewModel() {
    fun sendCommendMode(actionId: Int) {
        CommDataFactory.sendHamsterGameCommand(actionId)
    }
}
