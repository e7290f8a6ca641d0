/*
 * Response wrapper whose list field holds one nullable RobotInfoX record.
 */
package com.lanbera.cutedogbot.setting.account.bean

import com.lorvinix.lib.base.response.ResponseResult

class RobotInfo(
    val list: RobotInfoX?
) : ResponseResult()
