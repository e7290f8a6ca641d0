/*
 * A named response parser whose type argument is fixed to CuteBindApp.
 */
package com.lanbera.cutedogbot.widget.dialog

import com.lanbera.cutedogbot.device.bean.CuteBindApp
import com.lorvinix.lib.parser.ResponseParser

class CuteBindAppParser : ResponseParser<CuteBindApp>()
