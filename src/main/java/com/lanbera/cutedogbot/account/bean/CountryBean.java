/*
 * Plain data holder for the server-list response, with public mutable fields and no logic; each
 * country_list row is matched to an entry of list through its server_id.
 */
package com.lanbera.cutedogbot.account.bean;

import com.lorvinix.lib.http.ServerConfig;

import java.util.List;

/**
 * 注册时可选的国家/地区和服务器 (api/v1/Appindex/getServerList)
 */
public class CountryBean {

    /**
     * 服务器配置列表，按 id 对应 CountryListDTO.server_id
     */
    public List<ServerConfig> list;

    /**
     * One row per selectable country or region.
     */
    public List<CountryListDTO> country_list;

    /**
     * 按用户位置推荐的服务器
     */
    public ServerConfig recommend_server_info;

    public static class CountryListDTO {
        public String country;
        public String region;
        public int server_id;
        /**
         * 列表中是否选中，只在界面使用
         */
        public boolean selectState;
    }
}
