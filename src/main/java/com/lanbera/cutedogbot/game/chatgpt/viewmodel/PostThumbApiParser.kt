/*
 * Reuses ResponseParser's parsing unchanged, with Any as the result type.
 */
package com.lanbera.cutedogbot.game.chatgpt.viewmodel

import com.lorvinix.lib.parser.ResponseParser

internal class PostThumbApiParser : ResponseParser<Any>()
