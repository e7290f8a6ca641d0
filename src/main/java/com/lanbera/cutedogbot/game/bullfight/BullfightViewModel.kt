/*
 * Bullfight view model that passes an action id unchanged to CommDataFactory.sendBullfightCommand.
 */
package com.lanbera.cutedogbot.game.bullfight

import com.lanbera.cutedogbot.base.viewmodel.BaseMainGameViewModel
import com.lanbera.cutedogbot.socket.CommDataFactory

class BullfightViewModel : BaseMainGameViewModel() {
    //发送斗牛指令
    fun sendCommendMode(actionId: Int) {
        CommDataFactory.sendBullfightCommand(actionId)
    }
}
