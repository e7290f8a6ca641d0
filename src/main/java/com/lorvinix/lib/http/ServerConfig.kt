/*
 * Mutable holder for one server's settings: storage bucket, object storage region and request URL.
 * Each field defaults to an empty string or zero.
 */
package com.lorvinix.lib.http

class ServerConfig {

    var id = 0

    /**
     * 桶名称
     */
    var buket_name = ""

    /**
     * 服务器名称
     */
    var server_name = ""

    /**
     * 请求服务器链接地址
     */
    var web_server = ""

    /**
     * cos区域
     */
    var cos_region = ""

    /**
     * cos服务器
     */
    var cos_server = ""

    /**
     * 区域名称(英文)
     */
    var user_region = ""

    /**
     * 区域中文名称
     */
    var area = ""

}
