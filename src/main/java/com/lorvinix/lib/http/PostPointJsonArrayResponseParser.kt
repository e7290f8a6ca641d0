package com.lorvinix.lib.http

import com.lorvinix.lib.parser.ResponseParser

/**
 * Post jsonArray请求使用的响应解析器
 */
class PostPointJsonArrayResponseParser : ResponseParser<Any>() {

}
