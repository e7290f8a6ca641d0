package com.lanbera.cutedogbot.widget.dialog.bean

import java.util.Locale

/**
 * 语言选项：locale、名称的字符串资源和是否选中
 * */
class LanguageBean(val locale: Locale, val name: Int, var isChecked: Boolean)
