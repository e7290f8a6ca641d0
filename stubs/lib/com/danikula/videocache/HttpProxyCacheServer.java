// Stand-in for VideoCache's HttpProxyCacheServer (com.danikula, JCenter era, not served): no local
// proxy. getProxyUrl gives the cached file's uri when the video is cached; otherwise it gives the
// url itself and downloads the video into the cache in the background for the next time. The cache
// (cacheDir/video-cache, files named by the url's MD5) is trimmed to maxCacheSize, oldest use first.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Has no isCached, registerCacheListener or shutdown, all of which VideoCache's server offers.
 */
public class HttpProxyCacheServer {
    private final File cacheDir;
    private final long maxCacheSize;
    private final Set<String> loading = Collections.synchronizedSet(new HashSet<>());
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "video-cache");
        t.setDaemon(true);
        return t;
    });

    private HttpProxyCacheServer(File cacheDir, long maxCacheSize) {
        this.cacheDir = cacheDir;
        this.maxCacheSize = maxCacheSize;
    }

    public String getProxyUrl(String url) {
        if (url == null || !url.startsWith("http")) {
            return url;
        }
        File file = cacheFile(url);
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(file).toString();
        }
        if (loading.add(url)) {
            executor.execute(() -> {
                try {
                    download(url, file);
                    trim();
                } catch (IOException e) {
                    Log.w("HttpProxyCacheServer", "caching " + url + " failed: " + e.getMessage());
                } finally {
                    loading.remove(url);
                }
            });
        }
        return url;
    }

    private File cacheFile(String url) {
        String path = Uri.parse(url).getPath();
        int dot = path == null ? -1 : path.lastIndexOf('.');
        // The extension comes from the url's path only, so a query string never reaches the name;
        // VideoCache's file name generator looks for it in the whole url.
        String extension = dot >= 0 && path.length() - dot <= 5 && path.indexOf('/', dot) < 0 ? path.substring(dot) : "";
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return new File(cacheDir, String.format("%032x", new BigInteger(1, digest)) + extension);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void download(String url, File file) throws IOException {
        cacheDir.mkdirs();
        File temp = new File(file.getPath() + ".download");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[64 * 1024];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            if (!temp.renameTo(file)) {
                throw new IOException("cannot store " + file);
            }
        } finally {
            connection.disconnect();
            temp.delete();
        }
    }

    private void trim() {
        File[] files = cacheDir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        for (int i = 0; i < files.length && total > maxCacheSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    /**
     * Only the size limit can be set; VideoCache's Builder also takes cacheDirectory, a file count
     * limit and a file name generator.
     */
    public static final class Builder {
        private final File cacheDir;
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            cacheDir = new File(context.getCacheDir(), "video-cache");
        }

        public Builder maxCacheSize(long maxSize) {
            this.maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheDir, maxCacheSize);
        }
    }
}
