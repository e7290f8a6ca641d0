package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

/**
 * postDanceIntro 请求的响应解析器。
 */
class DanceIntroParser : ResponseParser<Any>()
