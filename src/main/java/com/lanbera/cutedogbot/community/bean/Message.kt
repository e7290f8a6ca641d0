package com.lanbera.cutedogbot.community.bean

/**
 * One row of the message centre. category 2 is a system notice (title); any other category comes
 * from a user (nick_name, avatar). type tells likes, comments, collects, quotes and shares apart.
 */
class Message {
    var mess_id: Int = 0
    var category: Int = 0
    var type: Int = 0
    var title: String? = null
    var content: String? = null
    var nick_name: String? = null
    var avatar: String? = null
    var com_id: Int = 0
    var cot_id: Int = 0
    var level_id: Int = 0
    var act_id: Int = 0
    var create_time: Long = 0
}
