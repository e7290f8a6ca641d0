/*
 * A ResponseParser for Any-typed results, adding no behaviour of its own.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class CopyUpdateChatgptParser : ResponseParser<Any>()
