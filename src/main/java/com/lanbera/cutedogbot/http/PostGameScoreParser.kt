/*
 * Uses the library response parser unchanged, with the parsed result typed as Any.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class PostGameScoreParser : ResponseParser<Any>()
