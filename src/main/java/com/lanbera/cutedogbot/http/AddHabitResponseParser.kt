package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

/**
 * AddHabit请求 ResponseParser .
 *
 */
class AddHabitResponseParser : ResponseParser<Any>()
