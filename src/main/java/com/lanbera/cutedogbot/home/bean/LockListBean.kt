/*
 * Data class pairing an id with nullable title and intent text.
 */
package com.lanbera.cutedogbot.home.bean

data class LockListBean(
    var id:Int,
    var title:String?,
    var intent:String?,
)
