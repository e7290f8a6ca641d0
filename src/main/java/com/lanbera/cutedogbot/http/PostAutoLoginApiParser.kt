/*
 * Adds no members to ResponseParser, so all parsing behaviour is inherited from it.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class PostAutoLoginApiParser<T : Any> : ResponseParser<T>()
