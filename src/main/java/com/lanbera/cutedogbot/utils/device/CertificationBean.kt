/*
 * Holds a parsed certification result: a success flag, serial number and model.
 */
package com.lanbera.cutedogbot.utils.device

import com.lorvinix.lib.base.response.ResponseResult

class CertificationBean : ResponseResult() {

    var res: Boolean? = null
    var sn: String? = null
    var model: String? = null
}
