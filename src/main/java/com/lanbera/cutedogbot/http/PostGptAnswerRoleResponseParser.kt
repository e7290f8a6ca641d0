package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

/**
 * Adds nothing to ResponseParser; with the type fixed to Any, callers must cast.
 */
class PostGptAnswerRoleResponseParser : ResponseParser<Any>()
