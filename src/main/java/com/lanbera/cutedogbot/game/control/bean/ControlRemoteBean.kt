/*
 * Pairs an IoT bean and a KVS bean in one response; both start as null.
 */
package com.lanbera.cutedogbot.game.control.bean

import com.lorvinix.lib.base.response.ResponseResult

import java.io.Serializable

class ControlRemoteBean : ResponseResult(), Serializable {
        var iot: ControlIotBean? = null
        var kvs: ControlKvsBean? = null
}
