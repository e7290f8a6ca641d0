/*
 * Holds a tab's display name and its order value.
 */
package com.lanbera.cutedogbot.widget.indicator.bean

data class TabBean(
        //当前Tab名称
        var tabName: String,
        val order: Int
)
