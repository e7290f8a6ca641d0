/*
 * Adds nothing of its own; all parsing comes from ResponseParser<Any>.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class LoginOutApiParser : ResponseParser<Any>()
