/*
 * Declares the parser for timbre list responses, using ResponseParser's behaviour unchanged.
 */
package com.lanbera.cutedogbot.widget.dialog

import com.lanbera.cutedogbot.widget.dialog.bean.LoonaTimbreBean
import com.lorvinix.lib.parser.ResponseParser

class LoonaTimbreListParser: ResponseParser<LoonaTimbreBean>()
