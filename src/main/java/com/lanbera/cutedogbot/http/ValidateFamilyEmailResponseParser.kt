/*
 * Subclasses ResponseParser with result type Any and no added behaviour.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class ValidateFamilyEmailResponseParser : ResponseParser<Any>()
