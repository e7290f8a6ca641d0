package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

/**
 * 无 Data%泛型的ResponseParser解析器
 */
class ReportListParser : ResponseParser<Any>()
