/*
 * Holds a tag's display name and its comMark value.
 */
package com.lanbera.cutedogbot.widget.indicator.bean

data class CommunityHomeTag(
        var tagName: String,
        val comMark: String
)
