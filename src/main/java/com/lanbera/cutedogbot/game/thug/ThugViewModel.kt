/*
 * Forwards an action id to CommDataFactory.sendThugCommand; ThugActivity sends 1 to enter, 2 to
 * leave.
 */
package com.lanbera.cutedogbot.game.thug

import com.lanbera.cutedogbot.base.viewmodel.BaseGameViewModel
import com.lanbera.cutedogbot.socket.CommDataFactory

class ThugViewModel : BaseGameViewModel() {

    fun sendCommendMode(actionId: Int) {
        CommDataFactory.sendThugCommand(actionId)
    }

}
