/*
 * Holds string keys and integer codes as shared constants. Code that writes a value and code that
 * reads it can then name one constant instead of repeating a literal. Apart from two plain vals,
 * all members are compile-time constants, so Kotlin and Java callers get the literal itself.
 */
package com.lanbera.cutedogbot.utils

object FieldUtils {
    /**
     * Anything written under one of these keys can only be found again through the same text.
     * Changing a key's string cuts off values that were stored or passed under the old text.
     */
    const val KEY_REGION = "region"
    const val KEY_CHANNEL_NAME = "channelName"
    const val KEY_CHANNEL_ARN = "channelArn"
    const val KEY_CLIENT_ID = "clientId"
    const val KEY_WSS_ENDPOINT = "wssEndpoint"
    const val KEY_ICE_SERVER_URI = "iceServerUri"
    const val KEY_ICE_SERVER_USER_NAME = "iceServerUserName"
    const val KEY_ICE_SERVER_PASSWORD = "iceServerPassword"
    const val KEY_ICE_SERVER_TTL = "iceServerTTL"
    const val KEY_CAMERA_FRONT_FACING = "cameraFrontFacing"

    const val KVS_OPEN_STATE = "kvsOpenState"
    const val KVS_FINISH = "kvsFinish"

    /**
     * The three codes, 900000, 0X111 (273) and 100000, are all different, so no code can be
     * mistaken for another.
     */
    const val gpsOpenRequestCode = 900000
    const val hmsScansCode = 0X111
    const val permissionCameraRequestCode = 100000
    const val ControlRemote = "ControlRemote"
    const val Dance = "Dance"


    /**
     * The port is kept as a String, so code that needs a number has to parse it.
     */
    const val devicePort = "9677"

    const val PersonalEditInfo = "personalEditInfo"

    /**
     * These two are plain val, not const. They cannot be used where a compile-time constant is
     * required, and Java reaches them through getters.
     */
    val OLDQRNAMECONTAINS = "KY004"
    val QRNAMECONTAINS = "Loona"
    const val SaveCountNet = "countNet"

    /**
     * 是否是遥控模式
     */
    const val isRemoteControl = "isRemoteControl"

    /**
     * 是否展开
     */
    const val isDetailsMode = "isDetailsMode"

    /**
     * 从用户教程第一个Item点击进来
     */
    const val isFromSettingHelpFragment = "fromSettingHelpFragment"


    /**
     * WebType
     */
    const val webPermission = "permission"
    const val webInfoShare = "infoShare"
    const val webPersonalInfo = "personalInfo"
    const val webAboutUs = "aboutUs"

    const val feedbackBean = "FeedbackBean"
    const val webFromActivity = "webFromActivity"
    const val UsingHelpActivityBean = "UsingHelpBean"
    const val UsingHelpActivityType = "type"

    /**
     * 保存搜索的String
     */
    const val SearchString = "searchString"
    /**
     * 搜索的时候第一次出发的
     */
    const val firstSearchString = "firstSearchString"

}
