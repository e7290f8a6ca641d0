/*
 * A ResponseParser typed as Any, so parsed results are untyped.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class HomeGuideParser : ResponseParser<Any>()
