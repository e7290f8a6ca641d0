/*
 * Holds a list of language entries, null until set; each entry has a name, a selected flag, a mark
 * and an icon string.
 */
package com.lanbera.cutedogbot.setting.home.bean

class LoonaSettingLanguage {
    class LoonaLanguage {
        var language: String =""
        var select: Boolean = false
        var mark: String =""
        var icon: String =""
    }
    var list: List<LoonaLanguage>? = null
}
