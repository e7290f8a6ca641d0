/*
 * Holds one start/end index span, both defaulting to -1, with a color taken from a resource.
 */
package com.lanbera.cutedogbot.utils.os

import com.lanbera.cutedogbot.R
import com.lorvinix.lib.utlis.ViewColorUtils

data class OsIndex(
    var indexStar: Int? = -1,
    var indexEnd: Int? = -1,
    var color: Int? = ViewColorUtils.getColor(R.color.color_00FFF9),
)
