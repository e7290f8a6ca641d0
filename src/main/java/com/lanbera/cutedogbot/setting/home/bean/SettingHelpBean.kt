/*
 * Response data naming one settings row by itemName and itemType; the features adapter shows only
 * itemName.
 */
package com.lanbera.cutedogbot.setting.home.bean

import com.lorvinix.lib.base.response.ResponseResult

data class SettingHelpBean(var itemName: String, var itemType: String) : ResponseResult()
