/*
 * Response body holding a total count and a list of Message entries.
 */
package com.lanbera.cutedogbot.community.bean

import com.lorvinix.lib.base.response.ResponseResult

class MessageList: ResponseResult(){
    var count: Int? = null
    var list: MutableList<Message>? = null
}
