/*
 * Adds nothing to ResponseParser beyond fixing its result to Map<String, Any>.
 */
package com.lanbera.cutedogbot.utils.device

import com.lorvinix.lib.parser.ResponseParser

class SetVoiceLanguageParser : ResponseParser<Map<String, Any>>() {
}
