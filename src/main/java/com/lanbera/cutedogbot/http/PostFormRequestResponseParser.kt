/*
 * Declares no members of its own, so it behaves exactly as ResponseParser<Any> does.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class PostFormRequestResponseParser : ResponseParser<Any>() {

}
