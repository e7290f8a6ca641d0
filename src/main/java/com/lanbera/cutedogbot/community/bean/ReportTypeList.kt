/*
 * Response body wrapping a nullable list of selectable ReportType options.
 */
package com.lanbera.cutedogbot.community.bean

import com.lorvinix.lib.base.response.ResponseResult

class ReportTypeList: ResponseResult(){
    var list: MutableList<ReportType>? = null
}
