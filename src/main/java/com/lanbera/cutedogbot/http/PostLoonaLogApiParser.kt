/*
 * Declares an empty parser subclass whose parsed result type is Any?.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class PostLoonaLogApiParser: ResponseParser<Any?>()
