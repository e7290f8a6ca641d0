/*
 * Data holder for an id, type, tap value, localized message, image and index spans.
 */
package com.lanbera.cutedogbot.utils.os

class OsBean(
    var osId: String?,
    var os_type: Int?,
    var tap: Int?,
    var msg: OsMsg?,
    var img: String?,
    var osIndexList: MutableList<OsIndex>?,
)
