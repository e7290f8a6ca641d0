/*
 * Subclasses ResponseParser with result type Any, adding no behaviour of its own.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class UserCommunityResponseParser : ResponseParser<Any>()
