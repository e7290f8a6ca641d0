package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

/**
 * 自定义 ResponseParser - postPersonalChatGptApi
 *
 */
class PostPersonalChatGptApiParser<T> : ResponseParser<T>()
