/*
 * Declares a parser class that only subclasses ResponseParser with type Any.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class LoonaApiResponseParser : ResponseParser<Any>()
