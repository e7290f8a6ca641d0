/*
 * Subclasses ResponseParser typed to Any, with an empty body that adds nothing.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class UsingHelpResponseParser : ResponseParser<Any>()
