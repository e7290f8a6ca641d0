/*
 * Declares a parser yielding Map<String, Any>, with all behaviour inherited from ResponseParser.
 */
package com.lanbera.cutedogbot.widget.dialog

import com.lorvinix.lib.parser.ResponseParser

class MedalPeiDaiLockParser : ResponseParser<Map<String, Any>>() {

}
