/*
 * Declares a parser that takes all its behaviour from ResponseParser, typed to Any.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class SearchCourseHelpParser : ResponseParser<Any>() {}
