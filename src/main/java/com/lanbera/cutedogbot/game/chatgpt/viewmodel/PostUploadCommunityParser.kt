/*
 * Reuses ResponseParser's parsing unchanged, with BlogUploadResponse as the result type.
 */
package com.lanbera.cutedogbot.game.chatgpt.viewmodel

import com.lanbera.cutedogbot.community.bean.BlogUploadResponse
import com.lorvinix.lib.parser.ResponseParser

internal class PostUploadCommunityParser : ResponseParser<BlogUploadResponse>()
