package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

/**
 * postCptNoviceTask 请求的响应解析器。
 */
class CptNoviceTaskParser : ResponseParser<Any>()
