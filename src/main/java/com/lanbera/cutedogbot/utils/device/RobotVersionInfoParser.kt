/*
 * Binds ResponseParser to RobotVersionInfoBean, adding no logic of its own.
 */
package com.lanbera.cutedogbot.utils.device

import com.lanbera.cutedogbot.setting.account.bean.RobotVersionInfoBean
import com.lorvinix.lib.parser.ResponseParser

class RobotVersionInfoParser : ResponseParser<RobotVersionInfoBean>()
