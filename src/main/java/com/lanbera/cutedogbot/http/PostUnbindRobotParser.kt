/*
 * Declares a response parser for results typed Any, adding nothing to ResponseParser.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class PostUnbindRobotParser : ResponseParser<Any>() {
}
