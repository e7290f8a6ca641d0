package com.lanbera.cutedogbot.home.bean

import com.lanbera.cutedogbot.R
import com.lorvinix.lib.utlis.LanguageUtils

/**
 * The gameIngTip default text is fetched when each instance is built, so a later language switch
 * leaves existing instances unchanged.
 */
class AppsBean(
    var gameTips: String = "",
    var gameName: String = "",
    var gameImageRes: Int = 0,
    var viewItemType: Int = 0,
    var lineViewVisibly: Int = 1,
    var gameModel: Int = -1,
    //应用状态  "1": 执行中 "11": 更新中 "12":未安装 "13":升级 "14":使用
    var gameState:Int = 0,
    //如果locked_status 为0， 最终展示为 状态tip
    // 如果locked_status 为1   最终展示为 执行中的内容
    var gameIngTip:String = LanguageUtils.getLanguageString(R.string.hm_game_execute),
)
