/*
 * Holds one item's display text, image resource and optional nullable ListBean and LockListBean
 * lists, all mutable with defaults.
 */
package com.lanbera.cutedogbot.home.bean

/**
 * gameModel, decorationGroupId and progress default to -1 rather than 0.
 */
class AiBean(
    var gameTips: String = "",
    var gameName: String = "",
    var gameImageRes: Int = 0,
    var viewItemType: Int = 0,
    var gameModel: Int = -1,
    var lock_list: List<LockListBean>? = null,
    var list: List<ListBean>? = null,
    //悬浮窗mid
    var decorationGroupId:Int = -1,
    //当前等级
    var progress:Int = -1,
)
