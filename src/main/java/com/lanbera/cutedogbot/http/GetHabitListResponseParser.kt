package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

/**
 * 习惯列表响应解析器（空子类）
 */
class GetHabitListResponseParser<T> : ResponseParser<T>()
