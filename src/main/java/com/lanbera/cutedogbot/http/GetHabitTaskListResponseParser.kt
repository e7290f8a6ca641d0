package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

/**
 * 习惯任务列表响应解析器（空子类）
 */
class GetHabitTaskListResponseParser<T> : ResponseParser<T>()
