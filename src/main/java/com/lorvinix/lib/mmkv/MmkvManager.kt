/*
 * Wraps the default MMKV key-value store in one singleton of typed getters and setters. Each
 * setting pairs a private string key with a decodeX call, which supplies the fallback used while
 * the key is absent, and an encode call that overwrites it. The request token, the device UUID and
 * the photo debug flag are cached in fields, so only the first read of each goes to storage. Some
 * keys are prefixed with the stored user id, so setUserId must run before those per-user calls to
 * keep users apart. Several getters choose their fallback from the app flavor name, and a block of
 * properties at the end forwards to the same methods.
 */
package com.lorvinix.lib.mmkv

import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.lorvinix.lib.App
import com.lorvinix.lib.utlis.AppUtils
import com.lorvinix.lib.utlis.DeviceIdUtil
import com.tencent.mmkv.MMKV

/**
 * As a Kotlin object there is one instance per process. The cached token, uuid and isDebug fields
 * are therefore shared by every caller and keep their values until they are reassigned or the
 * process ends.
 */
object MmkvManager {

    /**
     * These strings are the identifiers actually written to storage. Changing a constant's string
     * value strands whatever was saved under the old name, and the matching getter then returns
     * its fallback as if nothing had been stored.
     */
    private const val BASE_URL_NEW = "BASE_URL_NEW"
    private const val BASE_FILE_URL_NEW = "BASE_FILE_URL_NEW"
    private const val BASE_WEB_URL_NEW = "BASE_WEB_URL_NEW"
    private const val LOGIN_SUCCESS = "LOGIN_SUCCESS"
    private const val LANGUAGE_LOCALE = "LANGUAGE_LOCALE"
    private const val USER_AVATAR = "USER_AVATAR"
    private const val USER_NICK_NAME = "USER_NICK_NAME"
    private const val USER_TOKEN = "USER_TOKEN"
    private const val USER_ID = "USER_ID"
    private const val USER_EMAIL = "USER_EMAIL"
    private const val USER_AGE = "USER_AGE"
    private const val LOONA_SETTING_LANGUAGE = "LOONA_SETTING_LANGUAGE"
    private const val LOONA_SETTING_LANGUAGE_NAME = "LOONA_SETTING_LANGUAGE_NAME"
    private const val DEVICE_UU_ID = "DEVICE_UU_ID"
    private const val STOP_SERVER_JSON = "STOP_SERVER_JSON"
    private const val HOME_SETLOONAWIFI = "HOME_SETLOONAWIFI"
    private const val SKILL_VOICE_GUIDE_FIRST = "SKILL_VOICE_GUIDE_FIRST"
    /**
     * Unlike most neighbours, this constant's Kotlin name differs from the key string it holds, so
     * search for the string itself when tracing stored data.
     */
    private const val auto_recharge_dialog_first = "AUTO_RECHARGEDIALOG_FIRST_SHOW"
    private const val VOICEJSONFILEVERSION = "VOICEJSONFILEVERSION"
    private const val OSJSONFILEVERSION = "OSJSONFILEVERSION"
    private const val TX_OSS_BUCKETNAME = "TX_OSS_BUCKETNAME"
    private const val NEW_OSS_REGION = "NEW_OSS_REGION"
    private const val UPDATEGUIDESUCCESS = "updateGuideSuccess"
    private const val FINISHGUIDE = "finishGuide"
    private const val ALONE_HOME = "ALONE_HOME"

    /**
     * This is what getHomeSettingLoonaWifi returns while nothing has been stored, so a fresh
     * install reads 1 rather than MMKV's usual 0.
     */
    private const val HOME_SETLOONAWIFI_DEFAULT = 1

    /**
     * This is the in-memory copy of the request token, where an empty string means not yet loaded.
     * It is public, so assigning it directly changes what getRequestToken returns without writing
     * storage.
     */
    var token: String = ""
    /**
     * This is the cache for getDeviceUUID, where null or empty makes the next call consult storage
     * and, if needed, DeviceIdUtil. setDeviceUUID does not update it.
     */
    private var uuid: String? = ""

    /**
     * The store is resolved on first access to mmkv, so the MMKV library must already be
     * initialized by then. Every getter and setter below goes through this single default
     * instance.
     */
    val mmkv: MMKV by lazy {
        MMKV.defaultMMKV()
    }

    /**
     * Logs every read at info level, so this value appears in the log each time it is queried.
     */
    fun getHomeSettingLoonaWifi(): Int {
        val decodeInt = mmkv.decodeInt(HOME_SETLOONAWIFI, HOME_SETLOONAWIFI_DEFAULT)
        XLog.i("getHomeSettingLoonaWifi==" + decodeInt)
        return decodeInt
    }

    fun setHomeSettingLoonaWifi(play_duration: Int) {
        mmkv.encode(HOME_SETLOONAWIFI, play_duration)
    }

    //专业模式 - 专用 - 总时间
    private const val PRO_PLAY_TIME = "PRO_PLAY_TIME"
    /**
     * The key is the user id followed by the suffix, so user 42 reads "42PRO_PLAY_TIME". Before
     * any id is stored, getUserId yields 0 and all such sessions share "0PRO_PLAY_TIME". An absent
     * key gives 0L.
     */
    fun getProPlayTime(): Long {
        val decodeLong =  mmkv.decodeLong(getUserId().toString()+PRO_PLAY_TIME, 0L)
        XLog.i("playDuration==$decodeLong")
        return decodeLong
    }

    /**
     * The value is written under whichever user id is stored at the moment of the call. If the id
     * changes between a read and this write, the value lands on the new user's key.
     */
    fun setProPlayTime(play_duration: Long) {
        mmkv.encode(getUserId().toString()+PRO_PLAY_TIME, play_duration)
    }

    //专业模式 - 专用 点击次数 String
    private const val PRO_CLICK_COUNT = "PRO_CLICK_COUNT"
    /**
     * The key carries the user-id prefix. A missing key (null) and a stored empty string both come
     * back as "", so after the check below the value is not null, which the !! at the return
     * relies on.
     */
    fun getProClickCount(): String {
        var proClickCountJson = mmkv.decodeString(getUserId().toString()+PRO_CLICK_COUNT)
        if (TextUtils.isEmpty(proClickCountJson)) {
            proClickCountJson = ""
        }
        XLog.i("getProClickCount  proClickCountJson==$proClickCountJson")
        return proClickCountJson!!
    }

    fun setProClickCount(json: String) {
        mmkv.encode(getUserId().toString()+PRO_CLICK_COUNT, json)
    }

    private const val AUTHENTICATION = "AUTHENTICATION"
    /**
     * Returns 0 until setAuthentication stores a value, and logs each read.
     */
    fun getAuthentication(): Int {
        val authentication = mmkv.decodeInt(AUTHENTICATION, 0)
        XLog.i("authentication==$authentication")
        return authentication
    }

    fun setAuthentication(authentication: Int) {
        mmkv.encode(AUTHENTICATION, authentication)
    }

    /**
     * The getter's fallback is true, so the flag reads true until this is called with false.
     */
    fun setSkillVoiceGuideFirst(gdVoiceDialog: Boolean) {
        mmkv.encode(SKILL_VOICE_GUIDE_FIRST, gdVoiceDialog)
    }

    fun getSkillVoiceGuideFirst(): Boolean {
        return mmkv.decodeBool(SKILL_VOICE_GUIDE_FIRST, true)
    }

    /**
     * The getter falls back to true, so only an explicit false written here makes it read false.
     */
    fun setAutoRechargeDialogFirst(autoRecharge: Boolean) {
        mmkv.encode(auto_recharge_dialog_first, autoRecharge)
    }

    fun getAutoRechargeDialogFirst(): Boolean {
        return mmkv.decodeBool(auto_recharge_dialog_first, true)
    }

    /**
     * A stored BASE_FILE_URL_NEW always wins; the flavor only picks the fallback. A flavor name
     * equal to one of the three listed strings gets the first default. Any other name, including a
     * null one (TextUtils.equals returns false against a literal), gets the second.
     */
    fun getBaseFileUrl(): String {
        val gd = AppUtils.getAppFlavorName(App.instance)
        return if (TextUtils.equals(gd, "yingyongbao") || TextUtils.equals(gd, "xiaomi") || TextUtils.equals(gd, "huawei")) {
            mmkv.decodeString(BASE_FILE_URL_NEW, "https://cn-files.example")!!
        } else {
            mmkv.decodeString(BASE_FILE_URL_NEW, "https://eu-files.example")!!
        }
    }

    /**
     * Once written, this value is returned for every flavor, replacing both defaults until
     * clearAllData removes it.
     */
    fun setBaseFileUrl(baseFileUrl: String) {
        mmkv.encode(BASE_FILE_URL_NEW, baseFileUrl)
    }

    /**
     * This follows the same rule as getBaseFileUrl: the stored BASE_URL_NEW value first, and
     * otherwise the default tied to the flavor group.
     */
    fun getBaseUrl(): String {
        val gd = AppUtils.getAppFlavorName(App.instance)
        return if (TextUtils.equals(gd, "yingyongbao") || TextUtils.equals(gd, "xiaomi") || TextUtils.equals(gd, "huawei")) {
            mmkv.decodeString(BASE_URL_NEW, "https://cn-api.example")!!
        } else {
            mmkv.decodeString(BASE_URL_NEW, "https://eu-api.example")!!
        }
    }

    /**
     * Overrides the flavor default from the next getBaseUrl call on, since that getter reads
     * storage each time.
     */
    fun setBaseUrl(baseUrl: String) {
        mmkv.encode(BASE_URL_NEW, baseUrl)
    }

    /**
     * Unlike the other URL getters there is no flavor check here, so every build shares one
     * fallback.
     */
    fun getBaseWebUrl(): String {
        return mmkv.decodeString(BASE_WEB_URL_NEW, "https://web.example")!!
    }

    fun setBaseWebUrl(baseWebUrl: String) {
        mmkv.encode(BASE_WEB_URL_NEW, baseWebUrl)
    }

    /**
     * Uses the same flavor split as getBaseUrl: the stored bucket name if present, otherwise the
     * default for the flavor group.
     */
    fun getOssBucketName(): String {
        val gd = AppUtils.getAppFlavorName(App.instance)
        return if (TextUtils.equals(gd, "yingyongbao") || TextUtils.equals(gd, "xiaomi") || TextUtils.equals(gd, "huawei")) {
            mmkv.decodeString(TX_OSS_BUCKETNAME, "cn-bucket-APP_ID")!!
        }else {
            mmkv.decodeString(TX_OSS_BUCKETNAME, "eu-bucket-APP_ID")!!
        }
    }

    fun setOssBucketName(ossBucketName: String) {
        mmkv.encode(TX_OSS_BUCKETNAME, ossBucketName)
    }


    /**
     * Uses the same flavor split: the stored region if present, otherwise one of two region
     * defaults chosen by flavor.
     */
    fun getNewOssRegion(): String {
        val gd = AppUtils.getAppFlavorName(App.instance)
        return if (TextUtils.equals(gd, "yingyongbao") || TextUtils.equals(gd, "xiaomi") || TextUtils.equals(gd, "huawei")) {
            mmkv.decodeString(NEW_OSS_REGION, "ap-beijing")!!
        }else{
            mmkv.decodeString(NEW_OSS_REGION, "eu-frankfurt")!!
        }
    }

    fun setNewOssRegion(ossRegion:String)  {
        mmkv.encode(NEW_OSS_REGION,ossRegion)
    }

    /**
     * Returns 0L when no version has been stored, so any stored positive version compares greater
     * than a fresh install's value.
     */
    fun getVoiceJsonVersion(): Long {
        return mmkv.decodeLong(VOICEJSONFILEVERSION, 0L)
    }

    fun setVoiceJsonVersion(voiceVersion: Long) {
        mmkv.encode(VOICEJSONFILEVERSION, voiceVersion)
    }

    /**
     * Uses the same 0L fallback as the voice version, under a separate key.
     */
    fun getOsJsonVersion(): Long {
        return mmkv.decodeLong(OSJSONFILEVERSION, 0L)
    }

    fun setOsJsonVersion(osName: Long) {
        mmkv.encode(OSJSONFILEVERSION, osName)
    }

    /**
     * The key is prefixed with the user id, so each user has their own value. decodeInt without a
     * default yields 0 when the key is absent.
     */
    fun getFinishGuide(): Int {
        val finishGuide =  mmkv.decodeInt(getUserId().toString()+FINISHGUIDE)
        XLog.i("getFinishGuide  finishGuide==$finishGuide")
        return finishGuide
    }

    fun setFinishGuide(finishGuide: Int) {
        mmkv.encode(getUserId().toString()+FINISHGUIDE, finishGuide)
    }

    /**
     * This is per-user through the id prefix, and reads false for a user who has never had it set.
     */
    fun getGuideUpdateServerSuccess(): Boolean {
        val isUpDataServerSuccess = mmkv.decodeBool(getUserId().toString()+UPDATEGUIDESUCCESS,false)
        XLog.i("getGuideUpdateServerSuccess==isUpDataServerSuccess" + isUpDataServerSuccess)
        return isUpDataServerSuccess
    }

    fun setGuideUpdateServerSuccess(updateGuideSuccess: Boolean) {
        mmkv.encode(getUserId().toString()+UPDATEGUIDESUCCESS, updateGuideSuccess)
    }

    /**
     * This is the source of every per-user key prefix. It yields 0 until setUserId stores an id,
     * and returns 0 again after clearAllData.
     */
    fun getUserId(): Int {
        return mmkv.decodeInt(USER_ID)
    }

    fun setUserId(userId: Int) {
        mmkv.encode(USER_ID, userId)
    }


    /**
     * Returns null, not "", while the key is absent, and the value is logged on every call.
     */
    fun getStopServerJson(): String? {
        val stopServerJson = mmkv.decodeString(STOP_SERVER_JSON)
        XLog.i("getStopServerJson==%s",stopServerJson)
        return stopServerJson
    }

    fun setStopServerJson(stopServerJson: String) {
        mmkv.encode(STOP_SERVER_JSON, stopServerJson)
    }

    /**
     * Loads in two stages. First call after install: the cache is empty and storage has nothing,
     * so DeviceIdUtil.getUUID is asked for a value, which is cached and persisted. Later calls
     * return the cache without touching storage. After clearAllData the cache still serves the old
     * value in this process.
     */
    fun getDeviceUUID(): String {
        if (TextUtils.isEmpty(uuid)) {
            uuid = mmkv.decodeString(DEVICE_UU_ID)
            XLog.i("getDeviceUUID==%s",uuid)
        }
        if (TextUtils.isEmpty(uuid)) {
            val decodeString = DeviceIdUtil.getUUID()
            uuid = decodeString
            // Persisting here lets the next process start read the value back from storage instead
            // of calling DeviceIdUtil again.
            setDeviceUUID(decodeString!!)
            XLog.i("getDeviceUUID22==%s",uuid)
        }
        return uuid!!
    }

    /**
     * Writes storage only. If getDeviceUUID has already filled its cache, it keeps returning the
     * earlier value for the rest of this process.
     */
    fun setDeviceUUID(uuid: String) {
        mmkv.encode(DEVICE_UU_ID, uuid)
    }

    /**
     * Falls back to "en_US" only when the key is absent. A stored empty string is returned as is,
     * unlike in getLoonaSettingLanguageName.
     */
    fun getLoonaSettingLanguage(): String {
        val loonaLanguage = mmkv.decodeString(LOONA_SETTING_LANGUAGE,"en_US")
        XLog.i("getLoonaSettingLanguage==%s", loonaLanguage)
        return loonaLanguage!!
    }

    fun setLoonaSettingLanguage(loonaLanguage: String) {
        XLog.i("setLoonaSettingLanguage==%s",loonaLanguage)
        mmkv.encode(LOONA_SETTING_LANGUAGE, loonaLanguage)
    }

    /**
     * Both an absent key and a stored empty string end up as "English", because the fallback is ""
     * and the emptiness check replaces it.
     */
    fun getLoonaSettingLanguageName(): String {
        var loonaLanguage = mmkv.decodeString(LOONA_SETTING_LANGUAGE_NAME,"")
        if (TextUtils.isEmpty(loonaLanguage)) {
            loonaLanguage = "English"
        }
        XLog.i("getLoonaSettingLanguageName==%s", loonaLanguage)
        return loonaLanguage!!
    }

    fun setLoonaSettingLanguageName(loonaLanguage: String) {
        XLog.i("setLoonaSettingLanguageName==%s",loonaLanguage)
        mmkv.encode(LOONA_SETTING_LANGUAGE_NAME, loonaLanguage)
    }

    fun getUseAge(): Int {
        return mmkv.decodeInt(USER_AGE, 0)
    }

    fun setUseAge(useAge: Int) {
        mmkv.encode(USER_AGE, useAge)
    }

    /**
     * Falls back to "" when unset, so the !! never sees null from this call.
     */
    fun getEmail(): String {
        return mmkv.decodeString(USER_EMAIL, "")!!
    }

    fun setEmail(mobile: String) {
        mmkv.encode(USER_EMAIL, mobile)
    }

    /**
     * Updates the cache and storage together, so the next getRequestToken returns this value at
     * once. The log line records only that a token was saved, not its value.
     */
    fun setRequestToken(phpToken: String) {
        token = phpToken
        mmkv.encode(USER_TOKEN, phpToken)
        XLog.d("setToken  token saved")
    }

    /**
     * Storage is read only while the cached token is empty. If storage is empty too, token stays
     * "" and each later call reads storage again.
     */
    fun getRequestToken(): String {
        if (TextUtils.isEmpty(token)) {
            token = mmkv.decodeString(USER_TOKEN, "")!!
        }
        return token
    }

    /**
     * Stores the string exactly as given; any list structure inside it is built and parsed by the
     * caller.
     */
    fun setSearchTagHistoryList(json: String) {
        mmkv.encode(SEARCH_TAG_HISTORY_LIST, json)
    }

    fun getSearchTagHistoryList(): String? {
        return mmkv.decodeString(SEARCH_TAG_HISTORY_LIST, "")
    }

    fun setSearchTagChatGptHistoryList(json: String) {
        mmkv.encode(SEARCH_TAG_CHAT_GPT_HISTORY_LIST, json)
    }

    fun getSearchTagChatGptHistoryList(): String? {
        return mmkv.decodeString(SEARCH_TAG_CHAT_GPT_HISTORY_LIST, "")
    }

    /**
     * Reads false until setLoginSuccess(true) has been stored.
     */
    fun getLoginSuccess(): Boolean {
        return mmkv.decodeBool(LOGIN_SUCCESS, false)
    }

    /**
     * Returns MMKV's encode result, so the caller can see whether the write succeeded.
     */
    fun setLoginSuccess(login: Boolean): Boolean {
        return mmkv.encode(LOGIN_SUCCESS, login)
    }


    /**
     * Returns null while no nickname is stored.
     */
    fun getUserNickName(): String? {
        return mmkv.decodeString(USER_NICK_NAME)
    }

    fun setUserNickName(nickName: String) {
        mmkv.encode(USER_NICK_NAME, nickName)
    }

    fun getUserAvatar(): String? {
        return mmkv.decodeString(USER_AVATAR)
    }

    fun setUserAvatar(avatar: String) {
        mmkv.encode(USER_AVATAR, avatar)
    }

    /**
     * A missing key (null) becomes "", so the return never throws on the !!.
     */
    fun getLanguageLocale(): String {
        var language = mmkv.decodeString(LANGUAGE_LOCALE)
        if (TextUtils.isEmpty(language)) {
            language = ""
        }
        return language!!
    }

    fun setLanguageLocale(language: String) {
        mmkv.encode(LANGUAGE_LOCALE, language)
    }

    /**
     * These const vals are compile-time constants, so the setters above can use them even though
     * they are declared further down.
     */
    private const val SEARCH_TAG_HISTORY_LIST = "SEARCH_TAG_HISTORY_LIST"
    private const val SEARCH_TAG_CHAT_GPT_HISTORY_LIST = "SEARCH_TAG_CHAT_GPT_HISTORY_LIST"

     //自定义表情 标签
    private const val SEARCH_SEAL_HISTORY_LIST = "SEARCH_SEAL_HISTORY_LIST"

    fun setSearchSealHistoryList(json: String) {
        mmkv.encode(SEARCH_SEAL_HISTORY_LIST, json)
    }

    fun getSearchSealHistoryList(): String? {
        return mmkv.decodeString(SEARCH_SEAL_HISTORY_LIST, "")
    }

    //习惯引导时间 时间戳
    private const val HABIT_TIME = "habit_time"

    /**
     * Returns 0L until a timestamp is stored.
     */
    fun getHabitTime(): Long {
        return mmkv.decodeLong(HABIT_TIME, 0L)
    }

    fun setHabitTime(time: Long) {
        mmkv.encode(HABIT_TIME, time)
    }

    //ble绑定connecttime
    private const val AP_BIND_TIMESTAMP = "AP_BIND_TIMESTAMP"

    /**
     * This and the other AP getters below return null while their key is absent, except getApSSID,
     * which falls back to "".
     */
    fun getApBindTimestamp(): String? {
        return mmkv.decodeString(AP_BIND_TIMESTAMP)
    }

    fun setApBindTimestamp(json: String) {
        mmkv.encode(AP_BIND_TIMESTAMP, json)
    }

    //ble绑定token
    private const val AP_BIND_TOKEN = "AP_BIND_TOKEN"

    fun getApBindToken(): String? {
        return mmkv.decodeString(AP_BIND_TOKEN)
    }

    fun setApBindToken(token: String) {
        mmkv.encode(AP_BIND_TOKEN, token)
    }

    //ble绑定SN
    private const val AP_SN = "AP_SN"

    fun getApSN(): String? {
        return mmkv.decodeString(AP_SN)
    }

    fun setApSN(json: String) {
        mmkv.encode(AP_SN, json)
    }

    //ble绑定SN
    private const val AP_BINFING_SN = "AP_BINFING_SN"

    /**
     * AP_BINFING_SN is a different key from AP_SN, so the two SN values are stored and cleared
     * independently.
     */
    fun getApBindingSN(): String? {
        return mmkv.decodeString(AP_BINFING_SN)
    }

    fun setApBindingSN(json: String) {
        mmkv.encode(AP_BINFING_SN, json)
    }

    //ble绑定SSID
    private const val AP_SSID = "AP_SSID"

    /**
     * The "" fallback makes this non-null, unlike the neighbouring AP getters.
     */
    fun getApSSID(): String {
        return mmkv.decodeString(AP_SSID, "")!!
    }

    fun setApSSID(json: String) {
        mmkv.encode(AP_SSID, json)
    }

    //ble绑定ip
    private const val AP_IP = "AP_IP"

    fun getApIP(): String? {
        return mmkv.decodeString(AP_IP)
    }

    fun setApIP(json: String) {
        mmkv.encode(AP_IP, json)
    }

    //绑定wifi error Pw
    private const val WIFI_PW = "WIFI_PW"

    /**
     * Returns "" when nothing is stored.
     */
    fun getWifiPw(): String {
        return mmkv.decodeString(WIFI_PW, "")!!
    }

    fun setWifiPw(wifiPw: String) {
        mmkv.encode(WIFI_PW, wifiPw)
    }

    //绑定wifi 名称
    private const val WIFI_NAME = "WIFI_NAME"

    fun getWifiName(): String {
        return mmkv.decodeString(WIFI_NAME, "")!!
    }

    fun setWifiName(wifiName: String) {
        mmkv.encode(WIFI_NAME, wifiName)
    }

    // 系统版本更新提示
    private const val OS_REMIND = "os_remind"
    fun getOsRemind(): Boolean {
        return mmkv.decodeBool(OS_REMIND, false)
    }

    fun setOsRemind(remind: Boolean) {
        mmkv.encode(OS_REMIND, remind)
    }

    // 控制表情
    private const val REMIND_CONTROL_REMOTE2 = "remind_control_remote"
    /**
     * The constant's name ends in 2, but the stored key has no suffix. The flag falls back to
     * true, unlike most reminders here.
     */
    fun getRemindControlRemote(): Boolean {
        return mmkv.decodeBool(REMIND_CONTROL_REMOTE2, true)
    }

    fun setRemindControlRemote(remind: Boolean) {
        mmkv.encode(REMIND_CONTROL_REMOTE2, remind)
    }

    // 控制表情页面 麦克风提示隐藏
    private const val CONTROL_MIKE_HIDE = "control_mike_hide"
    fun getControlMikeTipHide(): Boolean {
        return mmkv.decodeBool(CONTROL_MIKE_HIDE, false)
    }

    fun setControlMikeTipHide(hide: Boolean) {
        mmkv.encode(CONTROL_MIKE_HIDE, hide)
    }


    // 答书提醒入口
    private const val BOOK_REMIND = "book_remind"
    fun getBookRemind(): Boolean {
        return mmkv.decodeBool(BOOK_REMIND, false)
    }

    fun setBookRemind(remind: Boolean) {
        mmkv.encode(BOOK_REMIND, remind)
    }

    // 解锁自由创作
    private const val PET_FREECREATION_REMIND = "freecreation_remind"
    fun getFreecreationRemind(): Boolean {
        return mmkv.decodeBool(PET_FREECREATION_REMIND, false)
    }

    fun setFreecreationRemind(remind: Boolean) {
        mmkv.encode(PET_FREECREATION_REMIND, remind)
    }

    // 解锁互动模式
    private const val PET_INTERACITON_REMIND = "interaction_remind"
    fun getPetInteractionRemind(): Boolean {
        return mmkv.decodeBool(PET_INTERACITON_REMIND, false)
    }

    fun setPetInteractionRemind(remind: Boolean) {
        mmkv.encode(PET_INTERACITON_REMIND, remind)
    }

    private const val BLOCKLY_VERSION = "blockly_version"
    fun getBlockVersion(): String {
        return mmkv.decodeString(BLOCKLY_VERSION, "")!!
    }

    fun setBlockVersion(version: String) {
        mmkv.encode(BLOCKLY_VERSION, version)
    }
    private const val APP_UPDATE = "app_update"
    fun getAppUpdateInfo(): String {
        return mmkv.decodeString(APP_UPDATE, "")!!
    }

    fun setAppUpdateInfo(info: String) {
        mmkv.encode(APP_UPDATE, info)
    }


    // 本地离线模式 程序池数据源开关
    private const val PROGRAM_URL = "program_local"
    /**
     * Reads true until setProgramLocal(false) is stored.
     */
    fun getProgramLocal(): Boolean {
        return mmkv.decodeBool(PROGRAM_URL, true)
    }

    fun setProgramLocal(isLocal: Boolean) {
        mmkv.encode(PROGRAM_URL, isLocal)
    }

    private const val PHOTO_DEBUG = "photo_debug"
    /**
     * isDebug is filled from storage on the first call only. For example, a stored true sets
     * isDebug to 1, and later calls skip storage. Because the cache outlives clearAllData, this
     * keeps returning the old value after a clear.
     */
    fun getPhotoDebug(): Boolean {
        if (isDebug == -1) {
            isDebug = if (mmkv.decodeBool(PHOTO_DEBUG, false)) 1 else 0
        }
        return if (isDebug == 1) true else false
    }

    /**
     * Tri-state cache for getPhotoDebug: -1 means not yet loaded, 0 means false and 1 means true.
     */
    private var isDebug =  -1

    /**
     * The cache is updated before storage, so getPhotoDebug reflects the change at once. A write
     * to PHOTO_DEBUG by any other route would not reach isDebug.
     */
    fun setPhotoDebug(debug: Boolean) {
        isDebug =  if (debug)  1 else 0
        mmkv.encode(PHOTO_DEBUG, debug)
    }

    // 测试点-独宠过度开关
    private const val RANDOM_LAUNCH = "random_Launch"
    /**
     * -1 marks that no number has been stored, which no stored value of -1 can be told apart from.
     */
    fun getLaunchRandom(): Int {
        return mmkv.decodeInt(RANDOM_LAUNCH, -1)
    }

    fun setLaunchRandom(number: Int) {
        mmkv.encode(RANDOM_LAUNCH, number)
    }

    // 获取机器人 本地版本文件 robot.json 内容
    private const val ROBOT_LOCAL_VERSION = "ROBOT_LOCAL_VERSION"
    fun getRobotVersionJson(): String {
        return mmkv.decodeString(ROBOT_LOCAL_VERSION, "")!!
    }

    fun setRobotVersionJson(json: String) {
        mmkv.encode(ROBOT_LOCAL_VERSION, json)
    }

    private const val USER_REGION = "user_region"
    /**
     * Uses the same flavor split as getBaseUrl: the stored region wins, otherwise a two-letter
     * default chosen by flavor group.
     */
    fun getUserRegion(): String {
        val gd = AppUtils.getAppFlavorName(App.instance)
        return if (TextUtils.equals(gd, "yingyongbao") || TextUtils.equals(gd, "xiaomi") || TextUtils.equals(gd, "huawei")) {
            mmkv.decodeString(USER_REGION, "cn")!!
        }else {
            mmkv.decodeString(USER_REGION, "eu")!!
        }
    }

    fun setUserRegion(region: String) {
        mmkv.encode(USER_REGION, region)
    }

    private const val NEW_DEBUG_REGION = "new_debug_region"
    fun getNewDebugRegion(): String {
        // Returns "" until a debug region is stored.
        return mmkv.decodeString(NEW_DEBUG_REGION, "")!!
    }

    fun setNewDebugRegion(region: String) {
        mmkv.encode(NEW_DEBUG_REGION, region)
    }

    private const val PRIVACY = "privacy"
    fun getPrivacy(): Boolean {
        return mmkv.decodeBool(PRIVACY, false)
    }

    fun setPrivacy(isAgree: Boolean) {
        mmkv.encode(PRIVACY, isAgree)
    }

    private const val NEW_PRIVACY = "new_privacy"
    /**
     * When NEW_PRIVACY is absent, the older privacy flag decides the fallback. For example,
     * privacy=true and no NEW_PRIVACY gives 1, and both unset gives 0. Once setNewPrivacy stores a
     * value, the old flag no longer matters.
     */
    fun getNewPrivacy(): Int {
        return mmkv.decodeInt(NEW_PRIVACY, if (getPrivacy()) 1 else 0)
    }

    fun setNewPrivacy(privacyVersion: Int) {
        mmkv.encode(NEW_PRIVACY, privacyVersion)
    }

    private const val SETTING_BRIGHTNESS = "robot_brightness"
    /**
     * Returns 0 when no brightness has been stored.
     */
    fun getRobotBrightness(): Int {
        return mmkv.decodeInt(SETTING_BRIGHTNESS, 0)
    }

    fun setRobotBrightness(id:Int) {
        mmkv.encode(SETTING_BRIGHTNESS, id)
    }

    private const val SETTING_VOLUME = "robot_volume"
    /**
     * Returns 0 when no volume has been stored.
     */
    fun getRobotVolume(): Int {
        return mmkv.decodeInt(SETTING_VOLUME, 0)
    }

    fun setRobotVolume(id:Int) {
        mmkv.encode(SETTING_VOLUME, id)
    }

    private const val LOCAL_CONTROL = "local_control_remind"
    fun getLocalControlRemind(): Boolean {
        return mmkv.decodeBool(LOCAL_CONTROL, false)
    }

    fun setLocalControlRemind(isLocal: Boolean) {
        mmkv.encode(LOCAL_CONTROL, isLocal)
    }


    private const val BOX_TRICKS_FIRST = "box_tricks_first2"
    /**
     * Takes no argument and always writes 0. The getter falls back to 1, so it reads 1 until this
     * runs once and 0 afterwards, and only clearAllData brings back the 1.
     */
    fun setBoxTricksFirst(){
        mmkv.encode(BOX_TRICKS_FIRST, 0)
    }
    fun getBoxTricksFirst():Int{
        return mmkv.decodeInt(BOX_TRICKS_FIRST, 1)
    }



    //恋娜网页H5 声音引导页是否展示
    private const val  SKILL_H5_GUIDE_FIRST= "SKILL_h5_GUIDE_FIRST"
    /**
     * Works like setBoxTricksFirst: 1 until this writes 0, and back to 1 only after clearAllData.
     */
    fun setSkillH5GuideFirst(){
        mmkv.encode(SKILL_H5_GUIDE_FIRST, 0)
    }
    fun getSkillH5GuideFirst():Int{
        return mmkv.decodeInt(SKILL_H5_GUIDE_FIRST, 1)
    }

    private const val LOONA_ACTIVE_TIME = "LOONA_ACTIVE_TIME"
    fun getLoonaActiveTime(): Long {
        // The fallback is the current time in seconds, for example 1,234,567 ms / 1000 = 1234.
        // While the key is unset, each call returns a different, later value.
        return mmkv.decodeLong(LOONA_ACTIVE_TIME, System.currentTimeMillis()/1000)
    }

    fun setLoonaActiveTime(activeTime: Long) {
        mmkv.encode(LOONA_ACTIVE_TIME, activeTime)
    }


    private const val LASERTRACK_FIRST = "LASERTRACK_FIRST"
    /**
     * Works as a one-way latch: the getter reads false until this writes true, and only
     * clearAllData resets it. The next six pairs behave the same way.
     */
    fun setLaserTrackFirst(){
        mmkv.encode(LASERTRACK_FIRST, true)
    }
    fun getLaserTrackFirst():Boolean{
        return mmkv.decodeBool(LASERTRACK_FIRST, false)
    }

    private const val BULLFIGHT_FIRST = "BULLFIGHT_FIRST"
    fun setBullfightFirst(){
        mmkv.encode(BULLFIGHT_FIRST, true)
    }
    fun getBullfightFirst():Boolean{
        return mmkv.decodeBool(BULLFIGHT_FIRST, false)
    }


    private const val THUG_FIRST = "THUG_FIRST"
    fun setThugFirst(){
        mmkv.encode(THUG_FIRST, true)
    }
    fun getThugFirst():Boolean{
        return mmkv.decodeBool(THUG_FIRST, false)
    }

    private const val SHELL_FIRST = "SHELL_FIRST"
    fun setShellFirst(){
        mmkv.encode(SHELL_FIRST, true)
    }
    fun getShellFirst():Boolean{
        return mmkv.decodeBool(SHELL_FIRST, false)
    }

    private const val TIGER_FIRST = "TIGER_FIRST"
    fun setTigerFirst(){
        mmkv.encode(TIGER_FIRST, true)
    }
    fun getTigerFirst():Boolean{
        return mmkv.decodeBool(TIGER_FIRST, false)
    }

    private const val FISHING_FIRST = "FISHING_FIRST"
    fun setFishingFirst(){
        mmkv.encode(FISHING_FIRST, true)
    }
    fun getFishingFirst():Boolean{
        return mmkv.decodeBool(FISHING_FIRST, false)
    }

    private const val HAMSTER_FIRST = "HAMSTER_FIRST"
    fun setHamsterFirst(){
        mmkv.encode(HAMSTER_FIRST, true)
    }
    fun getHamsterFirst():Boolean{
        return mmkv.decodeBool(HAMSTER_FIRST, false)
    }


    private const val PLAYGUESS_FIRST = "PLAYGUESS_FIRST"
    fun setPlayGuessFirst(){
        mmkv.encode(PLAYGUESS_FIRST, true)
    }

    fun getPlayGuessFirst():Boolean{
        return mmkv.decodeBool(PLAYGUESS_FIRST, false)
    }

    private const val DANCE_TIPS = "DANCE_TIPS"
    fun getDanceTips():Boolean{
        return mmkv.decodeBool(DANCE_TIPS, false)
    }

    fun setDanceTips(isCheck:Boolean){
        mmkv.encode(DANCE_TIPS, isCheck)
    }


    private const val GUIDE_HOME = "GUIDE_HOME"
    /**
     * Calling with no argument stores false. The getter falls back to true, so a fresh install
     * reads true.
     */
    fun setHomeFirstGuide(status: Boolean = false) {
        mmkv.encode(GUIDE_HOME, status)
    }

    fun getHomeFirstGuide(): Boolean {
        return mmkv.decodeBool(GUIDE_HOME, true)
    }


    /**
     * Returns 0 until a guide type is stored.
     */
    fun getAloneGuide(): Int {
        return mmkv.decodeInt(ALONE_HOME, 0)
    }

    fun setAloneGuide(type: Int) {
        mmkv.encode(ALONE_HOME, type)
    }

    fun clearAllData() {
        // Removes every key in the default instance, including per-user entries, the device UUID,
        // the stored token and the base URL overrides. The in-memory token is emptied too; uuid and
        // isDebug keep their values until the process restarts or they are overwritten. The URL
        // getters fall back to their flavor defaults.
        mmkv.clearAll()
        // The cached token must be emptied here, because getRequestToken only goes back to storage
        // when token is empty. Otherwise it would keep serving the cleared token.
        token = ""
    }

    private const val CONTROL_STANDUP = "CONTROL_STANDUP"
    fun getControlStandUp():Boolean{
        return mmkv.decodeBool(CONTROL_STANDUP, false)
    }

    fun setControlStandUp(isCheck:Boolean){
        mmkv.encode(CONTROL_STANDUP, isCheck)
    }


    private const val CONTROL_REMOTE_STANDUP = "CONTROL_REMOTE_STANDUP"
    fun getControlRemoteStandUp():Boolean{
        return mmkv.decodeBool(CONTROL_REMOTE_STANDUP, false)
    }

    fun setControlRemoteStandUp(isCheck:Boolean){
        mmkv.encode(CONTROL_REMOTE_STANDUP, isCheck)
    }

    private const val LOONA_SYSTEM_DATA = "LOONA_SYSTEM_DATA"
    /**
     * Falls back to "", so the nullable return type is null only if MMKV itself yields null.
     */
    fun getLoonaSystemData(): String? {
        return mmkv.decodeString(LOONA_SYSTEM_DATA, "")
    }

    fun setLoonaSystemData(userData: String) {
        mmkv.encode(LOONA_SYSTEM_DATA, userData)
    }

    private const val USER_DATA = "USER_DATA"
    fun getUserData(): String? {
        return mmkv.decodeString(USER_DATA, "")
    }

    fun setUserData(data: String) {
        mmkv.encode(USER_DATA, data)
    }


    private const val PROGRAM_SYNC = "PROGRAM_SYNC"
    //获取角色同步状态
    fun getProgramSyncStatus():Boolean{
        return mmkv.decodeBool(PROGRAM_SYNC, false)
    }
    fun setProgramSyncStatus(sync:Boolean){
        mmkv.encode(PROGRAM_SYNC, sync)
    }

    private const val PLUS_SKILL_TIPS = "PLUS_SKILL_TIPS"
    fun getPlusSkillTips():Boolean{
        return mmkv.decodeBool(PLUS_SKILL_TIPS, false)
    }
    fun setPlusSkillTips(tips:Boolean){
        mmkv.encode(PLUS_SKILL_TIPS, tips)
    }

    private const val PLUS_SKILL_TIPS2 = "PLUS_SKILL_TIPS2"
    fun getPlusSkillTips2():Boolean{
        return mmkv.decodeBool(PLUS_SKILL_TIPS2, false)
    }
    fun setPlusSkillTips2(tips:Boolean){
        mmkv.encode(PLUS_SKILL_TIPS2, tips)
    }

    private const val ANSWER_BOOK_USE_STATUS = "ANSWER_BOOK_USE_STATUS"
    /**
     * Returns null while the key is absent.
     */
    fun getAnswerBookUseStatus(): String? {
        return mmkv.decodeString(ANSWER_BOOK_USE_STATUS)
    }

    fun setAnswerBookUseStatus(useStatus: String) {
        mmkv.encode(ANSWER_BOOK_USE_STATUS, useStatus)
    }


    private const val TICKLE_GUIDE = "TICKLE_GUIDE"
    fun getTickleGuide():Boolean{
        return mmkv.decodeBool(TICKLE_GUIDE, false)
    }
    fun setTickleGuide(tips:Boolean){
        mmkv.encode(TICKLE_GUIDE, tips)
    }


    private const val DANGONG_DATA = "DANGONG_DATA"
    /**
     * Returns null until a JSON string is stored.
     */
    fun getDanGongStatusData(): String? {
        return mmkv.decodeString(DANGONG_DATA)
    }

    fun setDanGongStatusData(json: String) {
        mmkv.encode(DANGONG_DATA, json)
    }

    private const val CHATGTP_GUIDE = "CHATGTP_GUIDE"
    /**
     * A one-way latch: false until called, then true until clearAllData.
     */
    fun setChatGptGuide(){
        mmkv.encode(CHATGTP_GUIDE, true)
    }
    fun getChatGptGuide():Boolean{
        return mmkv.decodeBool(CHATGTP_GUIDE, false)
    }

    private const val HOME_NEWGAME_FIRST = "HOME_NEWGAME_FIRST"
    /**
     * Returns 0 until a value is stored.
     */
    fun getHomeNewGameFirst(): Int {
        return mmkv.decodeInt(HOME_NEWGAME_FIRST, 0)
    }

    fun setHomeNewGameFirst(first: Int) {
        mmkv.encode(HOME_NEWGAME_FIRST, first)
    }

    private const val FIRSH_NEWGAME_FIRST = "FIRSH_NEWGAME_FIRST"
    /**
     * The sense is the reverse of the laser and similar latches: this writes false, and the getter
     * falls back to true.
     */
    fun setFishGameFirst(){
        mmkv.encode(FIRSH_NEWGAME_FIRST, false)
    }
    fun getFishGameFirst():Boolean{
        return mmkv.decodeBool(FIRSH_NEWGAME_FIRST, true)
    }

    private const val WHACKAMOLE_NEWGAME_FIRST = "WHACKAMOLE_NEWGAME_FIRST"
    /**
     * With no argument this stores false. The getter falls back to true, so the game reads as
     * first until this runs.
     */
    fun setWhackamoleGameFirst(first: Boolean = false) {
        mmkv.encode(WHACKAMOLE_NEWGAME_FIRST, first)
    }

    fun getWhackamoleGameFirst(): Boolean {
        return mmkv.decodeBool(WHACKAMOLE_NEWGAME_FIRST, true)
    }

    private const val SETTING_RECHARGED_DIALOG = "SETTING_RECHARGED_DIALOG"
    /**
     * Defaults to storing false. The getter's fallback is true, and it logs each read.
     */
    fun setRechargeFirst(first: Boolean = false) {
        mmkv.encode(SETTING_RECHARGED_DIALOG, first)
    }

    fun getRechargeFirst(): Boolean {
        val rechargeFirst = mmkv.decodeBool(SETTING_RECHARGED_DIALOG, true)
        XLog.i("getListenDialogFirst   rechargeFirst==$rechargeFirst")
        return rechargeFirst
    }

    private const val SETTING_LISTEN_DIALOG = "SETTING_LISTEN_DIALOG"
    /**
     * With no argument this stores 0, replacing the getter's fallback of 1.
     */
    fun setListenDialogFirst(type: Int = 0) {
        mmkv.encode(SETTING_LISTEN_DIALOG, type)
    }

    // 默认值1：强制弹出
    fun getListenDialogFirst(): Int {
        val listenDialog = mmkv.decodeInt(SETTING_LISTEN_DIALOG, 1)
        XLog.i("getListenDialogFirst   listenDialog==$listenDialog")
        return listenDialog
    }

    private const val SETTING_LOONA_LEX_DIALOG = "SETTING_LOONA_LEX_DIALOG"
    /**
     * Calling with no argument stores false against a fallback of true.
     */
    fun setLoonaLexFirst(first: Boolean = false) {
        mmkv.encode(SETTING_LOONA_LEX_DIALOG, first)
    }

    fun getLoonaLexFirst(): Boolean {
        return mmkv.decodeBool(SETTING_LOONA_LEX_DIALOG, true)
    }

    private const val HOME_LOONA_MEDAL_GUIDE = "HOME_LOONA_MEDAL_GUIDE"
    /**
     * Calling with no argument stores false against a fallback of true.
     */
    fun setLoonaMedalGuideFirst(first: Boolean = false) {
        mmkv.encode(HOME_LOONA_MEDAL_GUIDE, first)
    }

    fun getLoonaMedalGuideFirst(): Boolean {
        return mmkv.decodeBool(HOME_LOONA_MEDAL_GUIDE, true)
    }

    private const val HOME_LOONA_MEDAL_GUIDE_HAND = "HOME_LOONA_MEDAL_GUIDE_HAND"
    /**
     * This key is separate from HOME_LOONA_MEDAL_GUIDE, so the two flags change independently.
     */
    fun setLoonaMedalGuideHandFirst(first: Boolean = false) {
        mmkv.encode(HOME_LOONA_MEDAL_GUIDE_HAND, first)
    }

    fun getLoonaMedalGuideHandFirst(): Boolean {
        return mmkv.decodeBool(HOME_LOONA_MEDAL_GUIDE_HAND, true)
    }

    private const val REG_STATUS = "REG_STATUS"
    fun getRegStatus(): String? {
        return mmkv.decodeString(REG_STATUS)
    }

    fun setRegStatus(json: String) {
        mmkv.encode(REG_STATUS, json)
    }

    /** Kept: whether the AI-talk guide is done with; true once it may no longer show. */
    private const val AI_TALK_GUIDE_DIALOG = "AI_TALK_GUIDE_DIALOG"
    fun getAiTalkGuideDialog(): Boolean {
        return mmkv.decodeBool(AI_TALK_GUIDE_DIALOG, false)
    }

    /**
     * Stores the inverse of the argument. Passing show=false writes true, which
     * getAiTalkGuideDialog then returns, and passing true writes false.
     */
    fun setAiTalkGuideDialog(show: Boolean) {
        mmkv.encode(AI_TALK_GUIDE_DIALOG, !show)
    }

    private const val PUSH_TOKEN = "PUSH_TOKEN"
    private const val NEW_PUSH_TOKEN = "NEW_PUSH_TOKEN"
    /**
     * Token last sent to the server.
     */
    fun setPushToken(token: String) {
        mmkv.encode(PUSH_TOKEN, token)
    }

    /**
     * Token last received from the push service.
     */
    fun setNewPushToken(token: String) {
        mmkv.encode(NEW_PUSH_TOKEN, token)
    }

    /**
     * Returns "" until setNewPushToken stores a value. PUSH_TOKEN and NEW_PUSH_TOKEN are separate
     * keys.
     */
    fun getNewPushToken(): String {
        return mmkv.decodeString(NEW_PUSH_TOKEN, "")!!
    }

    private const val LOONA_TIMBRE = "LOONA_TIMBRE"
    private const val LOONA_TIMBRE_LANGUAGE = "LOONA_TIMBRE_LANGUAGE"
    /**
     * The timbre and its language are written under two separate keys, so each setter changes only
     * its own value.
     */
    fun setLoonaTimbre(timbre: String) {
        mmkv.encode(LOONA_TIMBRE, timbre)
    }

    fun setLoonaTimbreLanguage(language: String) {
        mmkv.encode(LOONA_TIMBRE_LANGUAGE, language)
    }

    private const val LAST_CONNECT_LOONA_SN = "LAST_CONNECT_LOONA_SN"
    /**
     * Returns null while no SN is stored under this key.
     */
    fun getLastConnectLoonaSn(): String? {
        return mmkv.decodeString(LAST_CONNECT_LOONA_SN)
    }

    /**
     * Property forms of the getters and setters above, for callers that use property syntax.
     */
    var apBindTimestamp: String?
        @JvmName("apBindTimestampProperty") get() = getApBindTimestamp()
        @JvmName("apBindTimestampProperty") set(value) = setApBindTimestamp(value ?: "")
    var apBindToken: String?
        @JvmName("apBindTokenProperty") get() = getApBindToken()
        @JvmName("apBindTokenProperty") set(value) = setApBindToken(value ?: "")
    var apBindingSN: String?
        @JvmName("apBindingSNProperty") get() = getApBindingSN()
        @JvmName("apBindingSNProperty") set(value) = setApBindingSN(value ?: "")
    var apIP: String?
        @JvmName("apIPProperty") get() = getApIP()
        @JvmName("apIPProperty") set(value) = setApIP(value ?: "")
    var apSN: String?
        @JvmName("apSNProperty") get() = getApSN()
        @JvmName("apSNProperty") set(value) = setApSN(value ?: "")
    /**
     * This one is non-null, so no null mapping is needed before forwarding to setApSSID.
     */
    var apSSID: String
        @JvmName("apSSIDProperty") get() = getApSSID()
        @JvmName("apSSIDProperty") set(value) = setApSSID(value)
    /**
     * Read-only, and it repeats the flavor check and storage read on every access.
     */
    val baseUrl: String
        @JvmName("baseUrlProperty") get() = getBaseUrl()
    var blockVersion: String
        @JvmName("blockVersionProperty") get() = getBlockVersion()
        @JvmName("blockVersionProperty") set(value) = setBlockVersion(value)
    val chatGptGuide: Boolean
        @JvmName("chatGptGuideProperty") get() = getChatGptGuide()
    var controlMikeTipHide: Boolean
        @JvmName("controlMikeTipHideProperty") get() = getControlMikeTipHide()
        @JvmName("controlMikeTipHideProperty") set(value) = setControlMikeTipHide(value)
    var controlStandUp: Boolean
        @JvmName("controlStandUpProperty") get() = getControlStandUp()
        @JvmName("controlStandUpProperty") set(value) = setControlStandUp(value)
    var danceTips: Boolean
        @JvmName("danceTipsProperty") get() = getDanceTips()
        @JvmName("danceTipsProperty") set(value) = setDanceTips(value)
    val email: String
        @JvmName("emailProperty") get() = getEmail()
    val fishGameFirst: Boolean
        @JvmName("fishGameFirstProperty") get() = getFishGameFirst()
    var guideUpdateServerSuccess: Boolean
        @JvmName("guideUpdateServerSuccessProperty") get() = getGuideUpdateServerSuccess()
        @JvmName("guideUpdateServerSuccessProperty") set(value) = setGuideUpdateServerSuccess(value)
    val hamsterFirst: Boolean
        @JvmName("hamsterFirstProperty") get() = getHamsterFirst()
    val homeSettingLoonaWifi: Int
        @JvmName("homeSettingLoonaWifiProperty") get() = getHomeSettingLoonaWifi()
    var localControlRemind: Boolean
        @JvmName("localControlRemindProperty") get() = getLocalControlRemind()
        @JvmName("localControlRemindProperty") set(value) = setLocalControlRemind(value)
    /**
     * Inherits the getter's moving fallback, so reading it twice while unset can give two
     * different values.
     */
    val loonaActiveTime: Long
        @JvmName("loonaActiveTimeProperty") get() = getLoonaActiveTime()
    var loonaLexFirst: Boolean
        @JvmName("loonaLexFirstProperty") get() = getLoonaLexFirst()
        @JvmName("loonaLexFirstProperty") set(value) = setLoonaLexFirst(value)
    var loonaMedalGuideFirst: Boolean
        @JvmName("loonaMedalGuideFirstProperty") get() = getLoonaMedalGuideFirst()
        @JvmName("loonaMedalGuideFirstProperty") set(value) = setLoonaMedalGuideFirst(value)
    val loonaSettingLanguage: String
        @JvmName("loonaSettingLanguageProperty") get() = getLoonaSettingLanguage()
    val loonaSettingLanguageName: String
        @JvmName("loonaSettingLanguageNameProperty") get() = getLoonaSettingLanguageName()
    var loonaSystemData: String?
        @JvmName("loonaSystemDataProperty") get() = getLoonaSystemData()
        @JvmName("loonaSystemDataProperty") set(value) = setLoonaSystemData(value ?: "")
    var newDebugRegion: String
        @JvmName("newDebugRegionProperty") get() = getNewDebugRegion()
        @JvmName("newDebugRegionProperty") set(value) = setNewDebugRegion(value)
    var newPrivacy: Int
        @JvmName("newPrivacyProperty") get() = getNewPrivacy()
        @JvmName("newPrivacyProperty") set(value) = setNewPrivacy(value)
    var osJsonVersion: Long
        @JvmName("osJsonVersionProperty") get() = getOsJsonVersion()
        @JvmName("osJsonVersionProperty") set(value) = setOsJsonVersion(value)
    /**
     * This goes through the isDebug cache in both directions.
     */
    var photoDebug: Boolean
        @JvmName("photoDebugProperty") get() = getPhotoDebug()
        @JvmName("photoDebugProperty") set(value) = setPhotoDebug(value)
    var privacy: Boolean
        @JvmName("privacyProperty") get() = getPrivacy()
        @JvmName("privacyProperty") set(value) = setPrivacy(value)
    /**
     * This reads the per-user key, so its value depends on the user id stored at the time of
     * access.
     */
    val proPlayTime: Long
        @JvmName("proPlayTimeProperty") get() = getProPlayTime()
    var programLocal: Boolean
        @JvmName("programLocalProperty") get() = getProgramLocal()
        @JvmName("programLocalProperty") set(value) = setProgramLocal(value)
    var remindControlRemote: Boolean
        @JvmName("remindControlRemoteProperty") get() = getRemindControlRemote()
        @JvmName("remindControlRemoteProperty") set(value) = setRemindControlRemote(value)
    var robotVersionJson: String
        @JvmName("robotVersionJsonProperty") get() = getRobotVersionJson()
        @JvmName("robotVersionJsonProperty") set(value) = setRobotVersionJson(value)
    var searchSealHistoryList: String?
        @JvmName("searchSealHistoryListProperty") get() = getSearchSealHistoryList()
        @JvmName("searchSealHistoryListProperty") set(value) = setSearchSealHistoryList(value ?: "")
    var searchTagHistoryList: String?
        @JvmName("searchTagHistoryListProperty") get() = getSearchTagHistoryList()
        @JvmName("searchTagHistoryListProperty") set(value) = setSearchTagHistoryList(value ?: "")
    val skillH5GuideFirst: Int
        @JvmName("skillH5GuideFirstProperty") get() = getSkillH5GuideFirst()
    var tickleGuide: Boolean
        @JvmName("tickleGuideProperty") get() = getTickleGuide()
        @JvmName("tickleGuideProperty") set(value) = setTickleGuide(value)
    val useAge: Int
        @JvmName("useAgeProperty") get() = getUseAge()
    var userData: String?
        @JvmName("userDataProperty") get() = getUserData()
        @JvmName("userDataProperty") set(value) = setUserData(value ?: "")
    /**
     * Read-only. A user id can only be changed through setUserId.
     */
    val userId: Int
        @JvmName("userIdProperty") get() = getUserId()
    var userRegion: String
        @JvmName("userRegionProperty") get() = getUserRegion()
        @JvmName("userRegionProperty") set(value) = setUserRegion(value)
    var voiceJsonVersion: Long
        @JvmName("voiceJsonVersionProperty") get() = getVoiceJsonVersion()
        @JvmName("voiceJsonVersionProperty") set(value) = setVoiceJsonVersion(value)
    val whackamoleGameFirst: Boolean
        @JvmName("whackamoleGameFirstProperty") get() = getWhackamoleGameFirst()
    var wifiName: String
        @JvmName("wifiNameProperty") get() = getWifiName()
        @JvmName("wifiNameProperty") set(value) = setWifiName(value)
    var wifiPw: String
        @JvmName("wifiPwProperty") get() = getWifiPw()
        @JvmName("wifiPwProperty") set(value) = setWifiPw(value)
    /**
     * This is per-user in both directions through the user-id prefix.
     */
    var finishGuide: Int
        @JvmName("finishGuideProperty") get() = getFinishGuide()
        @JvmName("finishGuideProperty") set(value) = setFinishGuide(value)
    /**
     * Assigning null stores "", which the getter then returns as "".
     */
    var searchTagChatGptHistoryList: String?
        @JvmName("searchTagChatGptHistoryListProperty") get() = getSearchTagChatGptHistoryList()
        @JvmName("searchTagChatGptHistoryListProperty") set(value) = setSearchTagChatGptHistoryList(value ?: "")
    val authentication: Int
        @JvmName("authenticationProperty") get() = getAuthentication()
    val regStatus: String?
        @JvmName("regStatusProperty") get() = getRegStatus()
}
