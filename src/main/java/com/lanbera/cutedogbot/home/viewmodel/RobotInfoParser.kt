/*
 * Declares the parser that decodes robot info responses into RobotInfo.
 */
package com.lanbera.cutedogbot.home.viewmodel

import com.lanbera.cutedogbot.setting.account.bean.RobotInfo
import com.lorvinix.lib.parser.ResponseParser

class RobotInfoParser :ResponseParser<RobotInfo>(){

}
