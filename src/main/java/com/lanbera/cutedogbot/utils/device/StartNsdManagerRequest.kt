/*
 * Starts the robot search, passing the version through unchanged.
 */
package com.lanbera.cutedogbot.utils.device

internal fun startNsdManagerRequest(loonaVersion:String?) {
    DeviceUtils.startSearchLoona(loonaVersion)
}
