/*
 * Copies a login response's session token and profile fields into MmkvManager storage and sets the
 * login flag. It can later reset those fields or wipe storage, and exposes read accessors over the
 * stored values. The read side (isLogin, userId, nickName, userAvatar) only reflects a login after
 * saveUserInfo has run. clearUserInfo resets a chosen subset of fields and HttpManager's point
 * values, while clearAllData clears all of MmkvManager.
 */
package com.lanbera.cutedogbot.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.account.bean.UserInfo
import com.lanbera.cutedogbot.account.login.LoginActivity
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.StringUtils


object UserInfoUtils {
    /**
     * 保存用户信息
     */
    fun saveUserInfo(bean: UserInfo?) {
        // A null bean changes nothing, including the login flag.
        if (bean != null) {
            // An empty session id keeps the token already stored.
            if (!TextUtils.isEmpty(bean.PHPSESSID)) {
                MmkvManager.setRequestToken(bean.PHPSESSID)
            }
            val user_info = bean.user_info
            if (user_info != null) {
                MmkvManager.setEmail(StringUtils.isEmpty(user_info.email))
                MmkvManager.setUserId(user_info.user_id)
                MmkvManager.setUseAge(user_info.user_age)
                MmkvManager.setUserNickName(StringUtils.isEmpty(user_info.nick_name))
                MmkvManager.setUserAvatar(StringUtils.isEmpty(user_info.avatar))
                MmkvManager.setAuthentication(user_info.renzheng)
                // The voice language and voice name are only written when non-empty, so earlier
                // local values survive blank server fields.
                if (!TextUtils.isEmpty(user_info.voice_language)) {
                    MmkvManager.setLoonaSettingLanguage(user_info.voice_language)
                }
                if (!TextUtils.isEmpty(user_info.voice_name)) {
                    MmkvManager.setLoonaSettingLanguageName(user_info.voice_name)
                }

                MmkvManager.setApSN(StringUtils.isEmpty(user_info.robot_num))
                //机器人 wifi名称
                MmkvManager.setWifiName(StringUtils.isEmpty(user_info.ssid))

                // 引导进度 30 按 4.5 处理
                val localFinishGuide = MmkvManager.getFinishGuide()
                // Guide progress 30 is ranked as 4.5 on both sides of the comparison, but the raw
                // server value is what gets saved. For example, server 30 against local 5 compares
                // 4.5 > 5 and saves nothing, while server 10 against local 30 compares 10 > 4.5
                // and saves 10.
                var finishGuide = user_info.finish_guide.toFloat()
                if (finishGuide == 30f) {
                    finishGuide = 4.5f
                }
                val localFinishGuide_ = if (localFinishGuide == 30) 4.5f else localFinishGuide.toFloat()
                XLog.i("666 robot_num==${user_info.robot_num}" +
                        "    user_info.finish_guide==${user_info.finish_guide}" +
                        "   localFinishGuide==${localFinishGuide_}" +
                        "       localFinishGuide2==${localFinishGuide}" +
                        "     finishGuide==${finishGuide}" +
                        "    finishGuide > localFinishGuide==${finishGuide > localFinishGuide_}")
                if (finishGuide > localFinishGuide_) {
                    MmkvManager.setFinishGuide(user_info.finish_guide)
                }

                // Progress below 100 sets the home first-guide flag. At 100 or more the flag is
                // left as it was and never cleared here.
                if (user_info.finish_guide < 100) {
                    MmkvManager.setHomeFirstGuide(true)
                }
                //保存用户信息 JSON
                MmkvManager.setUserData(JsonTricks.getSimpleString(user_info))
            }
            // This is set for any non-null bean, even one whose user_info is null.
            MmkvManager.setLoginSuccess(true)
        }
    }

    /**
     * 清空用户信息
     */
    fun clearUserInfo() {
        // Email, avatar, Wi-Fi name, the stored user JSON and the home first-guide flag are left
        // as they were.
        MmkvManager.setFinishGuide(0)
        MmkvManager.setRequestToken("")
        MmkvManager.setUserId(-1)
        MmkvManager.setUserNickName("")
        MmkvManager.setLoginSuccess(false)
        MmkvManager.setApSN("")
        MmkvManager.setLoonaSettingLanguage("")
        MmkvManager.setLoonaSettingLanguageName("")
        MmkvManager.setUseAge(0)
        MmkvManager.setAuthentication(0)
        ApiHelper.clearUserCosXmlService()
        HttpManager.pointToken = ""
        HttpManager.pointBaseUrl = ""
    }

    /**
     * 清空所有数据
     */
    fun clearAllData() {
        // Unlike clearUserInfo, this does not reset HttpManager's pointToken or pointBaseUrl.
        MmkvManager.clearAllData()
        ApiHelper.clearUserCosXmlService()
    }

    /**
     * 获取token
     */
    val token: String
        get() = HttpManager.getToken()

    /**
     * 是否登录
     */
    val isLogin: Boolean
        get() = MmkvManager.getLoginSuccess()

    /**
     * 跳转登录
     */
    fun gotoLogin(context: Context): Unit {
        // Starts LoginActivity with no extras or flags.
        context.startActivity(Intent(context, LoginActivity::class.java))
    }

    /**
     * After clearUserInfo this reads -1.
     */
    val userId: Int
        get() = MmkvManager.getUserId()

    val nickName: String
        get() {
            val name = MmkvManager.getUserNickName()
            // A null or empty stored name becomes "", so callers always get a non-null String.
            return if (TextUtils.isEmpty(name)) "" else name!!
        }

    val userAvatar: String
        get() {
            val userAvatar = MmkvManager.getUserAvatar()
            return if (TextUtils.isEmpty(userAvatar)) "" else userAvatar!!
        }

    /**
     * Function forms of the properties above, for callers that use call syntax.
     */
    @JvmName("isLoginCall")
    fun isLogin(): Boolean = isLogin

    /**
     * The properties already compile to JVM getters named getUserId and so on. The distinct
     * JvmName keeps each function from clashing with its property's getter signature.
     */
    @JvmName("getUserIdCall")
    fun getUserId(): Int = userId

    @JvmName("getNickNameCall")
    fun getNickName(): String = nickName

    @JvmName("getUserAvatarCall")
    fun getUserAvatar(): String = userAvatar
}
