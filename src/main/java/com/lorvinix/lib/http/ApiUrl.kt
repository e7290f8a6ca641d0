/*
 * Resolves and caches the API host, file host, web host, OSS region and OSS bucket name the app
 * uses, backed by MmkvManager storage. Each getter loads its value from MmkvManager the first time
 * its in-memory field is empty, and the URL getters append "/" to it. Three setters overwrite
 * these fields: setDebugBaseHostUrl and setDebugOssServerUrl pick fixed values from the stored
 * debug region, while setServerConfig copies them from a ServerConfig. Each setter writes the
 * values to MmkvManager without a trailing slash, then adds "/" to the in-memory URLs, so the
 * stored and cached forms differ by that slash.
 */
package com.lorvinix.lib.http

import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.StringUtils
import java.util.Locale

object ApiUrl {
    /**
     * Region keys compared with MmkvManager.getNewDebugRegion() in the setters below, and written
     * back as the debug region by setServerConfig.
     */
    const val CN_REGION = "cn"

    const val EU_REGION = "eu"

    const val US_REGION = "us"

    const val JP_REGION = "jp"

    const val TEST_REGION = "test_region"

    const val TEST_ZONG_REGION = "ceshizong_region"

    const val LIUJIAN_REGION = "dev1_region"

    const val LAOWANG_REGION = "dev2_region"

    const val LOONNA_WEB = "https://web.example"

    const val LOONNA_TEST_WEB = "https://web-test.example"

    const val RELEASE_US_URL = "https://us.api.example"

    const val TEST_ZONG_URL = "https://dev.api.example"
    const val LIUJIAN = "https://dev1.api.example"
    const val LAOWANG = "https://dev2.api.example"


    /**
     * us测试服务器
     */
    const val US_TEST_URL = "https://us-test.api.example"

    /**
     * us测试服务器
     */
    const val US_TEST_REGION = "us_test_region"

    /**
     * 国内正式服务器
     */
    const val RELEASE_CN_URL = "https://cn.api.example"

    /**
     * 日本正式服务器
     */
    const val RELEASE_JP_URL = "https://jp.api.example"

    /**
     * 国内测试服务器
     */
    const val TEST_LOONA = "https://test.api.example"

    /**
     * 欧盟服务器
     */
    const val RELEASE_EU_URL = "https://eu.api.example"

    /**
     * In-memory caches, where empty means not loaded yet; once filled by a getter or a setter, the
     * URL fields hold the form ending in "/".
     */
    private var NEW_BASE_URL = ""
    private var NEW_BASE_WEB_URL = ""
    private var NEW_BASE_FILE_URL = ""
    val newBaseUrl: String
        /**
         * The JvmName renames this property getter so it does not clash on the JVM with the
         * explicit getNewBaseUrl() function below.
         */
        @JvmName("newBaseUrlValue") get() {
            if (TextUtils.isEmpty(NEW_BASE_URL)) {
                NEW_BASE_URL =
                    MmkvManager.getBaseUrl() + "/"
            }
            return NEW_BASE_URL
        }

    fun getNewBaseUrl(): String = newBaseUrl

    val newBaseFileUrl: String
        get() {
            if (TextUtils.isEmpty(NEW_BASE_FILE_URL)) {
                NEW_BASE_FILE_URL =
                    MmkvManager.getBaseFileUrl() + "/"
            }
            return NEW_BASE_FILE_URL
        }

    private var TX_OSS_BUCKETNAME = ""
    /**
     * Unlike the URL getters, the bucket name gets no "/" appended, and each read is logged.
     */
    val newOssBucketName: String
        get() {
            if (TextUtils.isEmpty(TX_OSS_BUCKETNAME)) {
                TX_OSS_BUCKETNAME = MmkvManager.getOssBucketName()
            }
            XLog.i("getOssBucketName==$TX_OSS_BUCKETNAME")
            return TX_OSS_BUCKETNAME
        }

    val newBaseWebUrl: String
        get() {
            if (TextUtils.isEmpty(NEW_BASE_WEB_URL)) {
                NEW_BASE_WEB_URL = MmkvManager.getBaseWebUrl() + "/"
            }
            XLog.i("getBaseWebUrl==$NEW_BASE_WEB_URL")
            return NEW_BASE_WEB_URL
        }

    private var TX_OSS_REGION = ""
    /**
     * Loaded and logged the same way as the bucket name, with no "/" added.
     */
    val newOssRegion: String
        get() {
            if (TextUtils.isEmpty(TX_OSS_REGION)) {
                TX_OSS_REGION = MmkvManager.getNewOssRegion()
            }

            XLog.i("getOssRegion==$TX_OSS_REGION")
            return TX_OSS_REGION
        }

    /**
     * Fixed OSS region, bucket and file host for each release region, chosen by
     * setDebugOssServerUrl.
     */
    const val EU_OSS_REGION = "eu-frankfurt"
    const val US_OSS_REGION = "na-ashburn"
    const val CN_OSS_REGION = "ap-beijing"
    const val EU_OSS_BUCKETNAME = "eu-bucket"
    const val US_OSS_BUCKETNAME = "us-bucket"
    const val CN_OSS_BUCKETNAME = "cn-bucket"
    const val EU_BASE_FILE_URL = "https://eu-files.example"
    const val CN_BASE_FILE_URL = "https://cn-files.example"
    const val US_BASE_FILE_URL = "https://us-files.example"


    /**
     * The three dev regions share one set of values, and US_TEST_REGION reuses the US release
     * values; any other region, including an empty one, falls through to the EU values.
     */
    fun setDebugOssServerUrl() {
        val region = MmkvManager.getNewDebugRegion()
        XLog.i("setDebugServerUrl==$region")

        when (region) {
            LIUJIAN_REGION, LAOWANG_REGION, TEST_ZONG_REGION -> {
                NEW_BASE_FILE_URL = "https://dev-files.example"
                TX_OSS_REGION = "ap-beijing"
                TX_OSS_BUCKETNAME = "dev-bucket"
                NEW_BASE_WEB_URL = "https://web-test.example"
            }

            TEST_REGION -> {
                NEW_BASE_FILE_URL = "https://test-files.example"
                TX_OSS_REGION = "ap-beijing"
                TX_OSS_BUCKETNAME = "test-bucket"
                NEW_BASE_WEB_URL = LOONNA_WEB
            }

            CN_REGION -> {
                NEW_BASE_FILE_URL = CN_BASE_FILE_URL
                TX_OSS_REGION = CN_OSS_REGION
                TX_OSS_BUCKETNAME = CN_OSS_BUCKETNAME
                NEW_BASE_WEB_URL = LOONNA_WEB
            }

            US_REGION, US_TEST_REGION -> {
                NEW_BASE_FILE_URL = US_BASE_FILE_URL
                TX_OSS_REGION = US_OSS_REGION
                TX_OSS_BUCKETNAME = US_OSS_BUCKETNAME
                NEW_BASE_WEB_URL = LOONNA_WEB
            }

            JP_REGION -> {
                NEW_BASE_FILE_URL = "https://jp-files.example"
                TX_OSS_REGION = "ap-tokyo"
                TX_OSS_BUCKETNAME = "jp-bucket"
                NEW_BASE_WEB_URL = LOONNA_WEB
            }

            else -> {
                NEW_BASE_FILE_URL = EU_BASE_FILE_URL
                TX_OSS_REGION = EU_OSS_REGION
                TX_OSS_BUCKETNAME = EU_OSS_BUCKETNAME
                NEW_BASE_WEB_URL = LOONNA_WEB
            }
        }

        // Values are stored before "/" is appended, so a later lazy load, which adds "/" itself,
        // rebuilds the same cached form; the OSS region and bucket stay without a slash.
        MmkvManager.setBaseWebUrl(NEW_BASE_WEB_URL)
        MmkvManager.setNewOssRegion(TX_OSS_REGION)
        MmkvManager.setBaseFileUrl(NEW_BASE_FILE_URL)
        MmkvManager.setOssBucketName(TX_OSS_BUCKETNAME)
        NEW_BASE_FILE_URL += "/"
        NEW_BASE_WEB_URL += "/"
    }

    fun setDebugBaseHostUrl() {
        val region = MmkvManager.getNewDebugRegion()
        XLog.i("setDebugBaseHostUrl==$region")
        NEW_BASE_URL = when (region) {
            LIUJIAN_REGION -> LIUJIAN
            LAOWANG_REGION -> LAOWANG
            TEST_REGION -> TEST_LOONA
            TEST_ZONG_REGION -> TEST_ZONG_URL
            CN_REGION -> RELEASE_CN_URL
            US_REGION -> RELEASE_US_URL
            JP_REGION -> RELEASE_JP_URL
            US_TEST_REGION -> US_TEST_URL
            else -> RELEASE_EU_URL
        }

        MmkvManager.setBaseUrl(NEW_BASE_URL)
        NEW_BASE_URL += "/"
    }

    /**
     * A null config leaves every cache and stored value unchanged.
     */
    fun setServerConfig(serverConfig: ServerConfig?) {
        if (serverConfig == null) {
            return
        }

        // Once a debug region has been chosen, keep it in step with the configured server
        if (!TextUtils.isEmpty(MmkvManager.getNewDebugRegion())) {
            if (TextUtils.equals(serverConfig.server_name, LIUJIAN)) {
                MmkvManager.setNewDebugRegion(LIUJIAN_REGION)
            } else if (TextUtils.equals(serverConfig.server_name, LAOWANG)) {
                MmkvManager.setNewDebugRegion(LAOWANG_REGION)
            } else if (TextUtils.equals(serverConfig.server_name, TEST_LOONA)) {
                MmkvManager.setNewDebugRegion(TEST_REGION)
            } else if (TextUtils.equals(serverConfig.server_name, TEST_ZONG_URL)) {
                MmkvManager.setNewDebugRegion(TEST_ZONG_REGION)
            } else if (TextUtils.equals(
                    serverConfig.server_name,
                    US_TEST_URL,
                )
            ) {
                MmkvManager.setNewDebugRegion(US_TEST_REGION)
            } else {
                // user_region is stored here lowercased, the same way as the user region below.
                MmkvManager.setNewDebugRegion(
                    StringUtils.isEmpty(serverConfig.user_region).lowercase(Locale.getDefault())
                )
            }
        }

        // All five fields are replaced as given, even when empty; an empty server_name, for
        // example, is stored as empty and cached as "/".
        NEW_BASE_URL = serverConfig.server_name
        NEW_BASE_FILE_URL = serverConfig.cos_server
        TX_OSS_BUCKETNAME = serverConfig.buket_name
        NEW_BASE_WEB_URL = serverConfig.web_server
        TX_OSS_REGION = serverConfig.cos_region

        // The user region is saved only when it is non-empty after lowercasing, so an empty one
        // keeps the previously stored region.
        val region = StringUtils.isEmpty(serverConfig.user_region).lowercase(Locale.getDefault())
        if (!TextUtils.isEmpty(region)) {
            MmkvManager.setUserRegion(region)
        }

        MmkvManager.setBaseWebUrl(NEW_BASE_WEB_URL)
        MmkvManager.setNewOssRegion(TX_OSS_REGION)
        MmkvManager.setBaseUrl(NEW_BASE_URL)
        MmkvManager.setBaseFileUrl(NEW_BASE_FILE_URL)
        MmkvManager.setOssBucketName(TX_OSS_BUCKETNAME)

        // The slash is appended only after storing, which matches the form the lazy getters
        // produce.
        NEW_BASE_URL += "/"
        NEW_BASE_FILE_URL += "/"
        NEW_BASE_WEB_URL += "/"
    }
}
