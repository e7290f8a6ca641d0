/*
 * One feedback entry as response data: its number, text, picture path, reply, status and creation
 * time, all null until set.
 */
package com.lanbera.cutedogbot.setting.home.bean

import com.lorvinix.lib.base.response.ResponseResult

import java.io.Serializable

/**
 * Serializable lets the whole entry go through Java serialization.
 */
class FeedbackBean : ResponseResult(), Serializable {
    var feed_num: String? = null
    var content: String? = null
    var pic_path: String? = null
    var reply_content: String? = null
    var feed_status: String? = null
    var create_time: Long? = null
}
