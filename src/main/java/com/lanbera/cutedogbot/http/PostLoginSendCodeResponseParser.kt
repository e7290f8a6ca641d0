/*
 * Declares a parser for this request that adds nothing beyond what ResponseParser provides.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class PostLoginSendCodeResponseParser<T: Any> : ResponseParser<T>()
