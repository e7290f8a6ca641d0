/*
 * Declares an empty singleton object with no members or state.
 */
package com.lanbera.cutedogbot.utils.device

object DeviceHandleUtil {

}
