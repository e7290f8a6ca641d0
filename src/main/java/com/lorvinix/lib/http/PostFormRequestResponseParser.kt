package com.lorvinix.lib.http

import com.lorvinix.lib.parser.ResponseParser

/**
 * Post表单请求使用的响应解析器
 */
class PostFormRequestResponseParser : ResponseParser<Any>() {

}
