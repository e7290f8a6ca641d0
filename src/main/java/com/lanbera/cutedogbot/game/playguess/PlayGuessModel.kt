/*
 * Holds the send step for this game: it passes the action id unchanged to CommDataFactory's
 * play-guess command.
 */
package com.lanbera.cutedogbot.game.playguess

import com.lanbera.cutedogbot.base.viewmodel.BaseGameViewModel
import com.lanbera.cutedogbot.socket.CommDataFactory

/**
 * describe：你画我猜
 */
class PlayGuessModel : BaseGameViewModel() {


    /**
     * 游戏模式
     */
    fun sendCommendMode(actionId: Int) {
        CommDataFactory.sendPlayGuessGameCommand(actionId)
    }


}
