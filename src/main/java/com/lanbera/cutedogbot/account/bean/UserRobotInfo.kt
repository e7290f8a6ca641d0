package com.lanbera.cutedogbot.account.bean

import java.io.Serializable

/**
 * 用户对应的机器人
 */
data class UserRobotInfo (
        val ssid: String?,
        val robot_num: String?,
        val group_id: String?,
        val robot_name: String?,
        val last_active_time: Long?
) : Serializable
