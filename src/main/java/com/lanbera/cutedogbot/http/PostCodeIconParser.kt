/*
 * Binds ResponseParser to a nullable array whose PostCodeIconItem elements may each be null.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class PostCodeIconParser : ResponseParser<Array<PostCodeIconItem?>?>()
