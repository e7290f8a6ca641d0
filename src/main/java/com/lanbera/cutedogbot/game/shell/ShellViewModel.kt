/*
 * Holds this game's send step: the action id goes unchanged to CommDataFactory's shell game
 * command.
 */
package com.lanbera.cutedogbot.game.shell

import com.lanbera.cutedogbot.base.viewmodel.BaseGameViewModel
import com.lanbera.cutedogbot.socket.CommDataFactory

/**
 * describe：贝壳游戏
 */
class ShellViewModel : BaseGameViewModel() {


    /**
     * 游戏模式
     */
    fun sendCommendMode(actionId: Int) {
        CommDataFactory.sendShellGameCommand(actionId)
    }


}
