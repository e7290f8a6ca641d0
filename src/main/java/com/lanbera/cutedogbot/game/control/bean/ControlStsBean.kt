package com.lanbera.cutedogbot.game.control.bean

import com.lorvinix.lib.base.response.ResponseResult

import java.io.Serializable

class ControlStsBean : ResponseResult(), Serializable {
    var AccessKeyId: String = ""
    var SecretAccessKey: String = ""
    var SessionToken: String = ""
    /**
     * Kept as raw text; no parsing or expiry check happens here.
     */
    var Expiration: String = ""
}
