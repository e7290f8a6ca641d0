package com.lanbera.cutedogbot.constant

/**
 * Message.what codes of the device state that MainActivity posts through EventBus.
 */
object AppConstant {
    const val BROADCAST_DEVICE_CONNECTED = 2001
    const val BROADCAST_DEVICE_DISCONNECT = 2002
    const val BROADCAST_DEVICE_WIFI = 2003
}
