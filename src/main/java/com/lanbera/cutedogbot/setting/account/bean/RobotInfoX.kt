/*
 * Robot record extending ResponseResult; the three Long time fields default to 0 and, like
 * cute_version, cannot be null, while the other fields are nullable.
 */
package com.lanbera.cutedogbot.setting.account.bean

import com.lorvinix.lib.base.response.ResponseResult

data class RobotInfoX(
    var robot_num: String?,
    var model_num: String?,
    var user_id: String?,
    var active_time: Long = 0,
    var last_bind_time: Long = 0,
    var last_active_time: Long = 0,
    var ssid: String?,
    var timestamp: String?,
    var last_ssid: String?,
    var last_local_ip: String?,
    var is_update: Int?,
    var cute_version: String
) : ResponseResult()
