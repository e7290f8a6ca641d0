package com.lanbera.cutedogbot.setting.home.bean

import java.io.Serializable

/**
 * One usage-help entry: title, text and an optional picture path on the file server.
 */
class UsingHelpBean : Serializable {
    var title: String? = null
    var content: String? = null
    var pic_path: String? = null
}
