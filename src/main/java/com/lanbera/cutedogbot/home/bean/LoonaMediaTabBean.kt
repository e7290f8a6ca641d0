/*
 * Data holder pairing a named tab's selection state and icon resource with an optional list of
 * medal entries.
 */
package com.lanbera.cutedogbot.home.bean

import com.lanbera.cutedogbot.center.bean.MedalBean

data class LoonaMediaTabBean(
    var list: MutableList<MedalBean.ListDTO>?,
    var tabName: String,
    var isSelect: Boolean,
    var icon: Int,
)
