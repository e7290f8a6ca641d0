/*
 * Holds one skill entry as a data class whose equality compares all eight fields, with nullable
 * text fields.
 */
package com.lanbera.cutedogbot.home.bean

data class ListBean(
    /**  skill主键id*/
    var skill_id:Int,
    var title:String?,
    var sub_title:String?,
    var intent:String?,
    var is_lock:Int,
    var cover_path:String?,
    var cover_rive:String?,
    /**  意图id*/
    var intent_id:Int,
)
