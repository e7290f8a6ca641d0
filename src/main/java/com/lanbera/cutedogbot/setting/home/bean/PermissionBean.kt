/*
 * Response data with five text items, a status flag and an isClick integer that defaults to 0.
 */
package com.lanbera.cutedogbot.setting.home.bean

import com.lorvinix.lib.base.response.ResponseResult

data class PermissionBean(
    var item1: String,
    var item2: String,
    var item3: String,
    var item4: String,
    var item5: String,
    var status: Boolean,
    var isClick: Int = 0
) : ResponseResult()
