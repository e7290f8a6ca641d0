package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

/**
 * Fixes the result type to Any; callers cast it to whatever they expect.
 */
class PostGuideUpdateUserResponseParser : ResponseParser<Any>()
