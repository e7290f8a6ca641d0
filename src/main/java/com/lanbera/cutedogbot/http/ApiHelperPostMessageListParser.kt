package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

/**
 * <pre>
 *     desc  : 消息模块
 * </pre>
 *
 */
class ApiHelperPostMessageListParser:ResponseParser<Any?>()
