package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

/**
 * 网络请求返回数据的解析器
 * */
class ApiHelperPostWebFeedbackParser : ResponseParser<Any>() {
}
