/*
 * Subclasses ResponseParser with result type Any, adding no members of its own.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class PostDelAccountResponseParser : ResponseParser<Any>()
