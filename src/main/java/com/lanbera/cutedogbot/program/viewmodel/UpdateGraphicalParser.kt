/*
 * Parser that turns update responses into GraphicalProgramBean through ResponseParser.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.lanbera.cutedogbot.program.bean.GraphicalProgramBean
import com.lorvinix.lib.parser.ResponseParser

class UpdateGraphicalParser : ResponseParser<GraphicalProgramBean>()
