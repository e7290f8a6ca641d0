package com.lanbera.cutedogbot.game.tigermachine

import com.lanbera.cutedogbot.base.viewmodel.BaseGameViewModel
import com.lanbera.cutedogbot.socket.CommDataFactory

class TigerMachineModel : BaseGameViewModel() {

    /**
     * Forwards the action id as a tiger game command; the activity only sends 1.
     */
    fun sendCommendMode(actionId: Int) {
        CommDataFactory.sendTigerGameCommand(actionId)
    }
}
