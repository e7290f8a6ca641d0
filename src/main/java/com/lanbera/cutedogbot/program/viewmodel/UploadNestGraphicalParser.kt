/*
 * Declares an empty ResponseParser subclass that parses responses into GraphicalProgramBean.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.lanbera.cutedogbot.program.bean.GraphicalProgramBean
import com.lorvinix.lib.parser.ResponseParser

class UploadNestGraphicalParser: ResponseParser<GraphicalProgramBean>()
