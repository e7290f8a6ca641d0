package com.lanbera.cutedogbot.setting.home.bean

import com.lanbera.cutedogbot.R

/**
 * @description: 设置页面多种条目Model类
 */
data class SettingRobotBean (
    var title: String = "", //条目标题
    var settingType: Int = 0,//设置项类型
    var viewItemType: Int = 0,//条目展示类型
    var rightTip: String = "",//右侧提示
    var electricQuantity: Int = 0,//电量数量
    var seekBarProgress: Int = 0,//进度条的值
    var bottomLineVisibility: Int = 1,//底部分割线
    var floatArray: FloatArray = floatArrayOf(0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F), //圆角
    var iconRes: Int = R.drawable.icon_right_more,//图标
    )
