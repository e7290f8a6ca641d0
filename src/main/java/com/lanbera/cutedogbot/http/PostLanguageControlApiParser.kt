/*
 * Names a ResponseParser over Any that adds no behaviour of its own.
 */
package com.lanbera.cutedogbot.http

import com.lorvinix.lib.parser.ResponseParser

class PostLanguageControlApiParser: ResponseParser<Any>()
