/*
 * Reuses the library ResponseParser with its data type left as nullable Any.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class BindRobotResponseParser : ResponseParser<Any?>()
