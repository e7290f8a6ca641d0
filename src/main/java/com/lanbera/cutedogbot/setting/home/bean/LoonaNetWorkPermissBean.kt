/*
 * Immutable value with a title, tip text and an open flag.
 */
package com.lanbera.cutedogbot.setting.home.bean

data class LoonaNetWorkPermissBean(val title: String, val tips: String, val isOpen: Boolean)
