/*
 * Holds a bind reply's timestamp, user id and bind token, serializable for passing on.
 */
package com.lanbera.cutedogbot.device.bean

import com.lorvinix.lib.base.response.ResponseResult

import java.io.Serializable

data class CuteBindApp(
    var timestamp: String?,
    var user_id: String?,
    var bind_token: String?,
    ): ResponseResult(), Serializable {
}
