/*
 * Adds no members to ResponseParser, so all parsing behaviour is inherited from it.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class PostAppUnLockTaskParser<T : Any> : ResponseParser<T>()
