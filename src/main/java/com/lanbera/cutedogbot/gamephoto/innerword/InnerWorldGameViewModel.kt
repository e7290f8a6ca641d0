/*
 * Sends game-start commands over the socket and marks which entry in a head-bean list matches the
 * robot's current BRAIN_MODEL. isGameStatus keeps the last marked index in oldSelect, so each call
 * clears that entry's gameState before marking the new match.
 */
package com.lanbera.cutedogbot.gamephoto.innerword

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.base.viewmodel.BaseGameViewModel
import com.lanbera.cutedogbot.home.bean.HomeHeadBean
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager

class InnerWorldGameViewModel : BaseGameViewModel() {

    /**
     * Index marked by the previous isGameStatus call, or -1 when none was marked.
     */
    private var oldSelect = -1

    fun sendCommand(model: Int, startGame: Int = 1) {
        XLog.i("当前选择的游戏是${model}  类型${startGame}")
        // startGame is packed as a single int payload; it defaults to 1.
        CommDataFactory.sendCommand(model, CommDataFactory.assembleOneIntCommand(startGame))
    }

    fun isGameStatus(headBeanList: List<HomeHeadBean>, result: (index: Int) -> Unit) {
        if (CommDataFactory.gameModelList.contains(SocketManager.getInstance().BRAIN_MODEL)) {
            if (headBeanList.size > 0) {
                // The size check skips the reset when the list is shorter than the one oldSelect
                // came from.
                if (oldSelect != -1 && headBeanList.size > oldSelect) {
                    headBeanList[oldSelect].gameState = 0
                }
                oldSelect = -1
               // The labelled run lets return@breaking stop at the first matching entry, so later
               // entries with the same model stay unmarked.
               run breaking@{
                   headBeanList.forEachIndexed { index, homeHeadBean ->
                       if (homeHeadBean.model == SocketManager.getInstance().BRAIN_MODEL) {
                           oldSelect = index
                           homeHeadBean.gameState = 1
                           return@breaking
                       }
                   }
               }
                // Gets -1 when no entry matches; result is never called for an empty list.
                result(oldSelect)
            }
        } else {
            result(-1)
        }
    }

}
