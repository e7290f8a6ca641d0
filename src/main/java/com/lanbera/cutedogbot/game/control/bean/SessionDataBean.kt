/*
 * Session response bean whose id, type and WebRTC status are nullable and start as null, while
 * result starts false.
 */
package com.lanbera.cutedogbot.game.control.bean

import com.lorvinix.lib.base.response.ResponseResult

import java.io.Serializable

class SessionDataBean : ResponseResult(), Serializable {
    var result = false
    var session_id: String? = null
    var session_type: Int? = null
    var webrtc_status: Int? = null
}
