/*
 * Binds the library's ResponseParser to a nullable CommentMessageListResponse result type.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class CommentListParser : ResponseParser<CommentMessageListResponse?>()
