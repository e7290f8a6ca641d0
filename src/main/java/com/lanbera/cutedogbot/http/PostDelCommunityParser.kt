/*
 * Declares a response parser whose parsed result is typed as nullable Any.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class PostDelCommunityParser : ResponseParser<Any?>()
