/*
 * Declares a response parser typed to Any that inherits all of its parsing behavior.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

internal class FeedBacApiV3ResponseParser : ResponseParser<Any>()
