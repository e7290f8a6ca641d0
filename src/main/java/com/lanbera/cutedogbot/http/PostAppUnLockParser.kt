/*
 * Adds no members to ResponseParser, so all parsing behaviour is inherited from it.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class PostAppUnLockParser<T : Any> : ResponseParser<T>()
