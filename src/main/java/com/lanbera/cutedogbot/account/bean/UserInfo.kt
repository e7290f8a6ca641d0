/*
 * Session response with a PHPSESSID, nullable user details, a mutable region and optional
 * background data.
 */
package com.lanbera.cutedogbot.account.bean

import com.lorvinix.lib.base.response.ResponseResult
import java.io.Serializable

data class UserInfo(
    val PHPSESSID: String,
    val user_info: UserInfoX?,
    var region: String,
    var appbg: AppBgBean?
) : ResponseResult(), Serializable
