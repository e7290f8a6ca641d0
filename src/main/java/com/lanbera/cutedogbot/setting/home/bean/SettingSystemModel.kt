/*
 * Mutable holder for one settings row: title, tip, display type, icon, eight corner-radius values
 * and divider flag, all defaulted.
 */
package com.lanbera.cutedogbot.setting.home.bean

import com.lanbera.cutedogbot.R

/**
 * Not a data class, so equals and hashCode compare instances by identity.
 */
class SettingSystemModel (
    var settingType: Int = 0,//设置项类型
    var title: String = "", //条目标题
    var rightTip: String = "",  //右侧提示
    var viewItemType: Int = 0,//条目展示类型
    var iconRes: Int = R.drawable.icon_right_more,//图标
    var floatArray: FloatArray = floatArrayOf(0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F), //圆角
    var bottomLineVisibility: Int = 1,//底部分割线
){

}
