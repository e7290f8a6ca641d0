/*
 * Holds nullable title, descript and id strings, plus privacy_version and type defaulting to zero.
 */
package com.lanbera.cutedogbot.home.bean

data class StopServerBean(
    var title: String?,
    var descript: String?,
    var id: String?,
    var privacy_version: Int = 0,
    var type: Int = 0)
