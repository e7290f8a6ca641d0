package com.lanbera.cutedogbot.account.bean

import com.lorvinix.lib.base.response.ResponseResult
import java.io.Serializable

/**
 * For Serializable to work, each property is a String, Int, Boolean or a Serializable robot list.
 * Adding a property of a non-serializable type would make serializing an instance fail.
 */
data class UserInfoX(
    val avatar: String,
    val birthday: String?,
    val collect_count: Int,
    val comment_count: Int,
    val share_count: Int,
    val email: String,
    val gender: Int,
    val ip_country: String,
    val login_success: Int,
    val mobile: String,
    val nick_name: String?,
    val password_flag: Boolean,
    val salt: String,
    val thumb_count: Int,
    val user_id: Int,
    val robot_num: String,
    val ssid: String,
    var status: Int,
    var finish_guide: Int,
    var region: String,
    var voice_language: String,
    var voice_name: String,
    var user_age: Int,
    var family_email: String,
    var renzheng: Int //认证
) : ResponseResult(),Serializable {
    /** the robots of the account (robotinfo/userrobot), cached with the user data */
    var robot_info: List<UserRobotInfo>? = null

    /** the worn medal's tip image (medal/peidailock), "" when none is worn */
    var medal_tip: String? = null
}
