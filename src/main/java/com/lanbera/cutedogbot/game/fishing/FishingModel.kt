/*
 * View model for the fishing game. It forwards an action id to CommDataFactory to be sent.
 */
package com.lanbera.cutedogbot.game.fishing

import com.lanbera.cutedogbot.base.viewmodel.BaseGameViewModel
import com.lanbera.cutedogbot.socket.CommDataFactory

// 钓鱼
class FishingModel : BaseGameViewModel() {

    //    发送命令
    fun sendCommendMode(actionId: Int) {
        CommDataFactory.sendFishingGameCommand(actionId)
    }
}
