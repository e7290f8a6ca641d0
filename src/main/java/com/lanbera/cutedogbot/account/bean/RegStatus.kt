package com.lanbera.cutedogbot.account.bean

import java.io.Serializable

/**
 * 用户引导状态，以 json 存在 MmkvManager.regStatus；0 = 未完成
 */
data class RegStatus(
    var home_guide_state: Int = 0,
    var loona_language_state: Int = 0
) : Serializable
