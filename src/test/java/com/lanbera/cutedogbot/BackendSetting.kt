package com.lanbera.cutedogbot

import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.ServerConfig
import com.lorvinix.lib.mmkv.MmkvManager
import stubs.server.BackendServer

/**
 * Points the app at this backend stand-in through the app's own server setting, as the start command does
 * before the app's first request.
 */
fun BackendServer.pointAppHere() {
    MmkvManager.setBaseUrl(baseUrl)
    ApiUrl.setServerConfig(ServerConfig().apply {
        server_name = baseUrl
        web_server = baseUrl
        cos_server = "$baseUrl/files"
    })
    ApiHelper.clearUserCosXmlService() // a file-store client made for an earlier server is gone
}
