/*
 * One course as response data: id, title, content, sort, picture and video paths, and two time
 * strings, all null until set.
 */
package com.lanbera.cutedogbot.setting.home.bean

import com.lorvinix.lib.base.response.ResponseResult

import java.io.Serializable

/**
 * Serializable lets the whole course go through Java serialization.
 */
class SalesCourse : ResponseResult(), Serializable {
    var course_id: String? = null
    var title: String? = null
    var content: String? = null
    var sort: String? = null
    var pic_path: String? = null
    var video_path: String? = null
    var act_time: String? = null
    var update_time: String? = null
}
