/*
 * Declares the photo-template response parser, inheriting all parsing from ResponseParser
 * unchanged.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class PhotoTemplateParser : ResponseParser<Any>()
