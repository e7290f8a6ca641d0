/*
 * Maps a short region key to a display label and a base address. Unless it is called during
 * initialisation, it then calls ApiHelper.clearUserCosXmlService and the two ApiUrl debug setters.
 * In every case the label is returned through the result lambda.
 */
package com.lanbera.cutedogbot.debug

import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl

class DebugViewModel : BaseViewModel() {

    /**
     * 更新基础地址
     */
    fun upDataBaseUrl(region: String,init: Boolean = false, result: (content: String) -> Unit) {
        // Defaults used when the region matches no branch, so an unknown key gives the same label
        // and address as "eu".
        var cn = "欧洲"
        var baseUrl = "https://eu.api.example"

        when (region) {
            "cn" -> {
                cn = "中国"
                baseUrl = "https://cn.api.example"
            }
            "eu" -> {
                cn = "欧洲"
                baseUrl = "https://eu.api.example"
            }
            "us" -> {
                cn = "美国"
                baseUrl = "https://us.api.example"
            }
            "jp" -> {
                cn = "日本服务器"
                baseUrl = "https://jp.api.example"
            }
            "test_region" -> {
                cn = "提测服务器"
                baseUrl = "https://test.api.example"
            }
            // These two branches match ApiUrl constants, not literals; if one equals an earlier
            // literal, the earlier branch wins because when takes the first match.
            ApiUrl.LIUJIAN_REGION -> {
                cn = "张三"
                baseUrl = "https://dev1.api.example"
            }
            ApiUrl.LAOWANG_REGION -> {
                cn = "李四"
                baseUrl = "https://dev2.api.example"
            }
            "ceshizong_region" -> {
                cn = "测试总"
                baseUrl = "https://qa.api.example"
            }
            else -> {
            }

        }
        saveUrl(baseUrl,cn,init,result)
    }

    private fun saveUrl(baseUrl: String,cn: String,init: Boolean = false, result: (content: String) -> Unit) {
        // With init true the label is still returned but nothing is reset, e.g.
        // upDataBaseUrl("us", true) only invokes result with the "us" label.
        if (!init){
            ApiHelper.clearUserCosXmlService()
            ApiUrl.setDebugBaseHostUrl()
            ApiUrl.setDebugOssServerUrl()
        }
        result.invoke(cn)
    }

}
