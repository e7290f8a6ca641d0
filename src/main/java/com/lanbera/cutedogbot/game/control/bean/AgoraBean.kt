package com.lanbera.cutedogbot.game.control.bean

import com.lorvinix.lib.base.response.ResponseResult

import java.io.Serializable

class AgoraBean : ResponseResult(), Serializable {
    var app_id: String = ""
    var channel: String = ""
    var user_id: Int = 0
    var token: String = ""
    var rtm_token: String = ""
    var rtm_uid_app: String = ""
    var rtm_uid_loona: String = ""
}
