package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

/**
 * postCuteBindApp 请求的响应解析器。
 */
class CuteBindAppParser : ResponseParser<Any>()
