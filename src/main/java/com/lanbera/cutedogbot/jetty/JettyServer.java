package com.lanbera.cutedogbot.jetty;

/**
 * 局域网服务：记录搜索到的最佳设备
 */
public class JettyServer {

    /**
     * 搜索到的最佳设备，未搜索到时为 null
     */
    public static SearchResult bestSearchResult;

    public static class SearchResult {
        public String ip;
    }
}
