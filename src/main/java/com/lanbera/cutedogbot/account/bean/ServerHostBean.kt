/*
 * Pairs one country entry with the ServerConfig for its server.
 */
package com.lanbera.cutedogbot.account.bean

import com.lorvinix.lib.http.ServerConfig

data class ServerHostBean(var list: CountryBean.CountryListDTO, var server_info: ServerConfig)
