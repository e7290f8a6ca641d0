package com.lanbera.cutedogbot.game.dance.bean

import com.lorvinix.lib.base.response.ResponseResult

/**
 * The dance home's intro video (danceIndexApi); list stays null when absent.
 */
class DanceIntroBean : ResponseResult() {
    val list: Intro? = null

    class Intro {
        var title: String? = null
        var content: String? = null
        var pic_path: String? = null
        var video_path: String? = null
    }
}
