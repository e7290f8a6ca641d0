package com.lanbera.cutedogbot.account.viewmodel

import com.lanbera.cutedogbot.setting.home.bean.SettingSystemBean
import com.lorvinix.lib.parser.ResponseParser

/**
 * Parses the blockly api response into a [SettingSystemBean].
 */
class BlocklyApiParser : ResponseParser<SettingSystemBean>()
