package com.lorvinix.lib.http

import com.lorvinix.lib.parser.ResponseParser

/**
 * Post Json请求使用的响应解析器
 */
class PostJsonRequestResponseParser : ResponseParser<Any>() {

}
