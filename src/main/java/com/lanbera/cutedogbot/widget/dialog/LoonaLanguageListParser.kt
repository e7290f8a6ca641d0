/*
 * Gives ResponseParser the concrete LoonaSettingLanguage type that the language list request
 * needs.
 */
package com.lanbera.cutedogbot.widget.dialog

import com.lanbera.cutedogbot.setting.home.bean.LoonaSettingLanguage
import com.lorvinix.lib.parser.ResponseParser

class LoonaLanguageListParser : ResponseParser<LoonaSettingLanguage>()
