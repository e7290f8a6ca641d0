/*
 * Guide setting entry: name, icon resources, background colour and index.
 */
package com.lanbera.cutedogbot.guide.bean

import com.lanbera.cutedogbot.R

/**
 * Only bgColor is read-only; iconRight defaults to a drawable.
 */
data class GuideSettingName(var name: String, var iconLeft: Int, val bgColor: Int, var callingNameIndex: Int, var iconRight: Int = R.drawable.icon_guide_xingge_nor)
