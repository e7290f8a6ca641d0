/*
 * Declares a response parser that yields a nullable Any result.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class PostDelGptImgParser : ResponseParser<Any?>()
