/*
 * Subclasses ResponseParser with type argument Any and adds no members.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class LanguageListParser : ResponseParser<Any>()
