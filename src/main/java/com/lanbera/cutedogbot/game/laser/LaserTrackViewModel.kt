/*
 * Forwards the laser-tracking mode request to CommDataFactory. The activity passes 1 to enter the
 * mode and 2 to exit it.
 */
package com.lanbera.cutedogbot.game.laser

import com.lanbera.cutedogbot.base.viewmodel.BaseGameViewModel
import com.lanbera.cutedogbot.socket.CommDataFactory

class LaserTrackViewModel : BaseGameViewModel() {

    /**
     * 发送当前模式
     * @param actionId Int
     */
    fun sendCommendMode(actionId: Int){
        CommDataFactory.sendEnterLaserTrackModeCommand(actionId)
    }
}
