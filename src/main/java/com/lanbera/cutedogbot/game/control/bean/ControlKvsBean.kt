/*
 * Response bean for a video channel, with STS credentials, client id, channel name and region; the
 * channel role defaults to viewer.
 */
package com.lanbera.cutedogbot.game.control.bean

import com.amazonaws.services.kinesisvideo.model.ChannelRole
import com.lorvinix.lib.base.response.ResponseResult

import java.io.Serializable

class ControlKvsBean : ResponseResult(), Serializable {
    var sts: ControlStsBean = ControlStsBean()
    var client_id: String = ""
    var channel_name: String = ""
    var region: String = ""
    var role: ChannelRole = ChannelRole.VIEWER
}
