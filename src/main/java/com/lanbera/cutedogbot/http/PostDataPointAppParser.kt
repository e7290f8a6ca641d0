/*
 * Reuses ResponseParser unchanged with its result type fixed to Any and adds no members.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class PostDataPointAppParser : ResponseParser<Any>()
