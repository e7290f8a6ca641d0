/*
 * Declares the view-count response parser, inheriting all parsing from ResponseParser unchanged.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class AddViewCountParser: ResponseParser<Any>()
