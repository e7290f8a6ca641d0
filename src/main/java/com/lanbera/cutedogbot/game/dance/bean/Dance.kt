/*
 * Holds one dance entry from a response. All fields are nullable. update_time is a Long that the
 * adapter formats as a date.
 */
package com.lanbera.cutedogbot.game.dance.bean

import com.lorvinix.lib.base.response.ResponseResult

import java.io.Serializable

class Dance : ResponseResult(), Serializable {
    var create_time: String? = null
    var dance_id: String? = null
    var name: String? = null
    var num_index: Int? = null
    var pic_path: String? = null
    var update_time: Long? = null
    var voice_length: Int? = null
    var voice_path: String? = null
}
