/*
 * Response bean that carries an STS credential set plus client, account, thing and region strings,
 * each starting out non-null.
 */
package com.lanbera.cutedogbot.game.control.bean

import com.lorvinix.lib.base.response.ResponseResult

import java.io.Serializable

class ControlIotBean : ResponseResult(), Serializable {
    var sts: ControlStsBean = ControlStsBean()
    var client_id: String = ""
    var accountid: String = ""
    var thing_name: String = ""
    var region: String = ""
}
