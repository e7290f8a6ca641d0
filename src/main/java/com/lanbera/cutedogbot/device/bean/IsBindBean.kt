/*
 * Pairs an untyped list payload with an integer flag that defaults to zero.
 */
package com.lanbera.cutedogbot.device.bean

data class IsBindBean(
    val list: Any?,
    val flag: Int = 0,
)
