package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

/**
 * ChatgptDemo请求 ResponseParser .
 *
 */
class ChatgptDemoResponseParser: ResponseParser<Any>()
