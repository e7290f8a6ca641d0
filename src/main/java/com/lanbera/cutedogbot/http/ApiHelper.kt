/*
 * Gathers request helpers. It merges the shared language, version, platform and channel fields
 * into JSON parameters, reads the file and web base addresses from ApiUrl, and uploads to Tencent
 * COS. Uploads run synchronously through a CosXmlService cached per type. Each service is created
 * on first use with a credential provider that fetches temporary keys from the backend, and all of
 * them are cleared together.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import com.lorvinix.lib.App
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.MyCredentialProvider
import com.lorvinix.lib.utlis.AppUtils
import com.lorvinix.lib.utlis.LanguageUtils
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.listener.CosXmlProgressListener
import com.tencent.cos.xml.model.`object`.PutObjectRequest

/**
 * 接口公共参数、文件/网页地址、腾讯云 COS 上传
 */
object ApiHelper {

    /**
     * COS 临时密钥接口，type 0：用户私有目录（upload/userinfo/），1：公开目录（upload/userpublic/）
     */
    private const val COS_CREDENTIALS_API = "api/v1/cos/getCredentials"

    /**
     * Keyed by COS type; every access synchronizes on the map itself.
     */
    private val cosXmlServices = HashMap<Int, CosXmlService>()

    /**
     * 文件服务器地址（以 "/" 结尾）
     */
    val baseFileUrl: String
        /**
         * JvmName keeps this property getter from compiling to getBaseFileUrl(), which the
         * function below already declares.
         */
        @JvmName("baseFileUrlValue") get() = ApiUrl.newBaseFileUrl

    fun getBaseFileUrl(): String = ApiUrl.newBaseFileUrl

    /**
     * 文件服务器地址，不带结尾的 "/"（给 Flutter）
     */
    fun getNewBaseFileUrl2(): String = ApiUrl.newBaseFileUrl.trimEnd('/')

    /**
     * 网页地址（以 "/" 结尾）
     */
    val baseWebUrl: String
        @JvmName("baseWebUrlValue") get() = ApiUrl.newBaseWebUrl

    fun getBaseWebUrl(): String = ApiUrl.newBaseWebUrl

    /**
     * 发布渠道
     */
    fun issuePlat(): String = AppUtils.getAppFlavorName(App.instance)

    /**
     * 每个请求的 param：调用方参数 + 语言、版本、平台、渠道，转成 json
     */
    fun insetLanguage(map: Map<*, *>?): String {
        // Keys become strings, and the common fields are added afterwards, so they overwrite
        // caller entries with the same name. A null map gives only the common fields, and by
        // default Gson leaves out entries whose value is null.
        val param = HashMap<String, Any?>()
        map?.forEach { (key, value) -> param[key.toString()] = value }
        param.putAll(commonParams())
        return Gson().toJson(param)
    }

    /**
     * 参数已是 json 对象字符串时，同上
     */
    fun insetLanguage(json: String): String {
        // The text must be a JSON object; otherwise the parse or asJsonObject throws.
        val param = JsonParser.parseString(json).asJsonObject
        commonParams().forEach { (key, value) -> param.addProperty(key, value) }
        return param.toString()
    }

    private fun commonParams(): Map<String, String> = mapOf(
        "lan" to LanguageUtils.getLanguage(),
        "app_version" to AppUtils.getAppVersionName(App.instance),
        "plat" to "android",
        "issue_plat" to issuePlat()
    )

    /**
     * 程序文件名（去掉 .zip）
     */
    fun getFileName(program: GraphicalProgram): String {
        // "prog/a/b.zip" gives "b". A path without ".zip" is returned whole, and a null path gives
        // "".
        val sourcePath = program.source_path ?: ""
        return if (sourcePath.contains(".zip")) {
            sourcePath.substring(sourcePath.lastIndexOf("/") + 1, sourcePath.length - 4)
        } else {
            sourcePath
        }
    }

    /**
     * 同步上传本地文件到 COS（不要在主线程调用），成功返回 null，失败返回异常
     */
    fun cosUploadSync(objectKey: String, filePath: String, type: Int, listener: CosXmlProgressListener?): Exception? {
        return cosUpload(PutObjectRequest(ApiUrl.newOssBucketName, objectKey, filePath), type, listener)
    }

    /**
     * 同步上传内存数据到 COS（不要在主线程调用），成功返回 null，失败返回异常
     */
    fun cosUploadSyncData(objectKey: String, data: ByteArray, type: Int, listener: CosXmlProgressListener?): Exception? {
        return cosUpload(PutObjectRequest(ApiUrl.newOssBucketName, objectKey, data), type, listener)
    }

    /**
     * 退出登录、切换服务器后清掉用户的 COS 服务（临时密钥随之失效）
     */
    fun clearUserCosXmlService() {
        synchronized(cosXmlServices) {
            cosXmlServices.values.forEach { it.release() }
            cosXmlServices.clear()
        }
    }

    private fun cosUpload(request: PutObjectRequest, type: Int, listener: CosXmlProgressListener?): Exception? {
        if (listener != null) {
            request.setProgressListener(listener)
        }
        return try {
            // putObject blocks until it is done. Any exception is logged and returned instead of
            // thrown, so null means success.
            getCosXmlService(type).putObject(request)
            XLog.i("cosUpload success  ${request.cosPath}")
            null
        } catch (e: Exception) {
            XLog.e("cosUpload fail  ${request.cosPath}  ${e.message}")
            e
        }
    }

    private fun getCosXmlService(type: Int): CosXmlService = synchronized(cosXmlServices) {
        // getOrPut builds a service only for a type not seen yet; later calls reuse it until
        // clearUserCosXmlService runs.
        cosXmlServices.getOrPut(type) {
            val config = CosXmlServiceConfig.Builder()
                .setRegion(ApiUrl.newOssRegion)
                .setHost(ApiUrl.newBaseFileUrl)
                .isHttps(true)
                .builder()
            // The type parameter and the token current at build time are passed in once, and a
            // cached service keeps them until it is cleared.
            val provider = MyCredentialProvider(
                insetLanguage(mapOf("type" to type)),
                HttpManager.getToken(),
                ApiUrl.newBaseUrl + COS_CREDENTIALS_API
            )
            CosXmlService(App.instance, config, provider)
        }
    }
}
