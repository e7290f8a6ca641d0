package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

/**
 * 自定义 ResponseParser - postOtherUserCommunity
 *
 */
class PostOtherUserCommunityParser<T> : ResponseParser<T>()
