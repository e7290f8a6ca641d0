/*
 * Declares a response parser for Any that adds nothing to ResponseParser.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class ApiVersionResponseParser : ResponseParser<Any>() {

}
