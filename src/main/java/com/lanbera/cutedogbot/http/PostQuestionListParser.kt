/*
 * Declares a named ResponseParser with an Any result, adding no behavior.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class PostQuestionListParser : ResponseParser<Any>()
