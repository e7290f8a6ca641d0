/*
 * Parser for the delete-program reply, an untyped Any body with no added behaviour.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.lorvinix.lib.parser.ResponseParser

class DeleteNetWorkProgramParser : ResponseParser<Any>(){}
