package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

/**
 * Only fixes ResponseParser's type to Any, so results need casting downstream.
 */
class PostGptimglistResponseParser : ResponseParser<Any>()
