package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

/**
 * RxHttp响应解析器
 */
class PostVideoVerifyParser<T> : ResponseParser<T>()
