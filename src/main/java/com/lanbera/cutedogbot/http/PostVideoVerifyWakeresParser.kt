package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

/**
 * 响应内容解析
 */
class PostVideoVerifyWakeresParser<T> : ResponseParser<T>()
