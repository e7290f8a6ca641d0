/*
 * Binds the library's ResponseParser to a nullable PostCodeCheckResponse result type.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class PostCodeCheckParser : ResponseParser<PostCodeCheckResponse?>()
