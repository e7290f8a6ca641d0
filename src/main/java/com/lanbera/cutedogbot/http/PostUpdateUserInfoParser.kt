/*
 * Reuses ResponseParser unchanged, with Any as the parsed result type.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class PostUpdateUserInfoParser : ResponseParser<Any>()
