/*
 * Temporary credential bean; Gson maps the capitalised JSON keys onto the three annotated
 * properties, while Expiration is matched by its own name.
 */
package com.lanbera.cutedogbot.game.control.bean

import com.google.gson.annotations.SerializedName
import com.lorvinix.lib.base.response.ResponseResult

import java.io.Serializable

class ControlStsBean : ResponseResult(), Serializable {
    @SerializedName("AccessKeyId") var accessKeyId: String = ""
    @SerializedName("SecretAccessKey") var secretAccessKey: String = ""
    @SerializedName("SessionToken") var sessionToken: String = ""
    var Expiration: String = ""
}
