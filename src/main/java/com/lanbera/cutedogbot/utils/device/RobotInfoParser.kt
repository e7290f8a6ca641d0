/*
 * Binds ResponseParser to RobotInfo, adding no logic of its own.
 */
package com.lanbera.cutedogbot.utils.device

import com.lanbera.cutedogbot.setting.account.bean.RobotInfo
import com.lorvinix.lib.parser.ResponseParser

class RobotInfoParser : ResponseParser<RobotInfo>()
