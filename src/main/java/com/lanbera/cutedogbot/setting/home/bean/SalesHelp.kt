package com.lanbera.cutedogbot.setting.home.bean

import java.io.Serializable

/**
 * One help article found by the search: its title, web link and problem id.
 */
class SalesHelp : Serializable {
    var pro_id: Int = 0
    var title: String? = null
    var link: String? = null
}
