/*
 * Lazily builds one process-wide HttpProxyCacheServer, capped at 512 MB of disk cache, and returns
 * that same instance on later calls.
 */
package com.lanbera.cutedogbot.widget.video;

import android.content.Context;

import androidx.annotation.NonNull;

import com.danikula.videocache.HttpProxyCacheServer;

public class ProxyVideoCacheManager {

    // Avoid to create {@link HttpProxyCacheServer} each time.
    private static HttpProxyCacheServer sharedProxy;

    @NonNull
    public static HttpProxyCacheServer getProxy(@NonNull Context context) {
        // Only the first caller's context builds the server. Contexts passed on later calls are
        // ignored.
        return sharedProxy == null ? (sharedProxy = newProxy(context)) : sharedProxy;
    }


    private ProxyVideoCacheManager() {
    }

    @NonNull
    private static HttpProxyCacheServer newProxy(@NonNull Context context) {
        return new HttpProxyCacheServer.Builder(context)
                .maxCacheSize(1024 * 1024 * 512) //磁盘缓存最大512M
                .build();
    }

}
