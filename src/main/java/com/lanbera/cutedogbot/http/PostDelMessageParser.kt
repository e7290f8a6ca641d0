/*
 * Declares a response parser whose result is typed as nullable Any.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class PostDelMessageParser : ResponseParser<Any?>()
