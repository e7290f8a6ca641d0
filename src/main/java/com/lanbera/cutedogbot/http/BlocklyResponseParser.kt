package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

/**
 * Blockly请求 ResponseParser .
 *
 */
class BlocklyResponseParser : ResponseParser<Any>()
