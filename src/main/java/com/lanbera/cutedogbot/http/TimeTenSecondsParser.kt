/*
 * A ResponseParser for a nullable Any result; the class body is empty.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class TimeTenSecondsParser : ResponseParser<Any?>()
