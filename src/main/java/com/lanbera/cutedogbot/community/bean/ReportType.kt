/*
 * A report option with its id, title, content and a UI selection flag.
 */
package com.lanbera.cutedogbot.community.bean

import com.lorvinix.lib.base.response.ResponseResult

class ReportType: ResponseResult(){
    var pro_id = 0
    var title = ""
    var content = ""
    var isSelect = false

}
