/*
 * Wrapper that passes the given version straight to DeviceUtils.startSearchLoona.
 */
package com.lanbera.cutedogbot.utils.device

fun startNsdSearch(loonaVersion: String) {
    DeviceUtils.startSearchLoona(loonaVersion)
}
