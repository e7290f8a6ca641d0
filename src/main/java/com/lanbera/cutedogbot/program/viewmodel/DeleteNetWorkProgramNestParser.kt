/*
 * Declares a response parser with an untyped Any body, adding nothing.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.lorvinix.lib.parser.ResponseParser

class DeleteNetWorkProgramNestParser : ResponseParser<Any>() {}
