/*
 * Parses responses into CuteBindApp using ResponseParser's behaviour unchanged.
 */
package com.lanbera.cutedogbot.widget.dialog

import com.lanbera.cutedogbot.device.bean.CuteBindApp
import com.lorvinix.lib.parser.ResponseParser

class LoonaLanguageBindParser : ResponseParser<CuteBindApp>()
