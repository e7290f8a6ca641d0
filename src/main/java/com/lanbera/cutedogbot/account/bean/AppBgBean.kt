/*
 * Response data with two nullable background fields, which UserInfo carries as appbg.
 */
package com.lanbera.cutedogbot.account.bean

import com.lorvinix.lib.base.response.ResponseResult
import java.io.Serializable

data class AppBgBean(
    val appindex_bgimg: String?,
    val appindex_bgpag: String?
) : ResponseResult(), Serializable
