/*
 * Holds a network service's name, type, port and host as strings, plus its text record as a
 * string-to-string map.
 */
package com.lanbera.cutedogbot.device.bean

import com.lorvinix.lib.base.response.ResponseResult

import java.io.Serializable
import java.util.HashMap

class DeviceInfo : ResponseResult(), Serializable {
    var serviceName: String? = null
    var serviceType: String? = null
    var servicePort: String? = null
    var serviceHost: String? = null
    var mTxtRecord: HashMap<String, String>? = null
}
