package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

/**
 * Empty subclass so that T stays in the generic supertype.
 */
@PublishedApi
internal class PostCommunityListParser<T : Any> : ResponseParser<T>()
