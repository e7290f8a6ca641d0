/*
 * Response parser typed for UserRobots, adding nothing to ResponseParser.
 */
package com.lanbera.cutedogbot.utils.device

import com.lanbera.cutedogbot.account.bean.UserRobots
import com.lorvinix.lib.parser.ResponseParser

class UserRobotsParser : ResponseParser<UserRobots>()
