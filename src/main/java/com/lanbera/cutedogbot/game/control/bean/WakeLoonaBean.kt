/*
 * Data class with a single status field that defaults to 1.
 */
package com.lanbera.cutedogbot.game.control.bean

data class WakeLoonaBean(var status: Int = 1) {
}
