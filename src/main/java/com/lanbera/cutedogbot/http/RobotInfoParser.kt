/*
 * Declares a named parser that adds nothing to ResponseParser for Any results.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class RobotInfoParser : ResponseParser<Any>()
