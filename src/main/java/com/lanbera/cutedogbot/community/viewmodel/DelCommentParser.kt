/*
 * Parses the delete-comment response as an untyped value.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.lorvinix.lib.parser.ResponseParser

class DelCommentParser : ResponseParser<Any>()
