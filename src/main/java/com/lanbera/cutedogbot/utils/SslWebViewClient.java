/*
 * WebViewClient that swaps the hosting WebView for a network-disconnected view when a main-frame
 * load fails, and puts it back when a page finishes without a pending error. It also re-applies a
 * body text colour through injected JavaScript on each intercepted request and on each page
 * finish. The callbacks share isWebViewloadError and the cached emptyView: shouldInterceptRequest
 * clears the flag and may prebuild the view, onReceivedError sets the flag and attaches the view,
 * and onPageFinished detaches it only while the flag is clear. Private helpers build key and trust
 * managers from BKS and certificate streams, and a nested trust manager falls back from the
 * platform default to a local one.
 */
package com.lanbera.cutedogbot.utils;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.ThreadUtils;
import com.elvishew.xlog.XLog;
import com.lanbera.cutedogbot.R;
import com.lorvinix.lib.utlis.LanguageUtils;
import com.lorvinix.lib.utlis.ViewLayoutUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslWebViewClient extends WebViewClient {
    // keystore(客户端私钥)的存储路径
    private final String CLIENT_PRI_KEY = "ssl/app_socket.bks";
    // truststore(服务端公钥)的存储路径
    private final String TRUSTSTORE_PUB_KEY = "ssl/http_server.crt";
    // keystore的密码
    private final String CLIENT_BKS_PASSWORD = "<BKS_PASSWORD>";

    /**
     * Supplies the socket factory in processRequest, which dereferences it without a null check,
     * so it must be set before that method runs.
     */
    private SSLContext sslContext;
    /**
     * Set by onReceivedError for main-frame failures and cleared by intercepted requests;
     * onPageFinished restores the WebView only while it is false.
     */
    private boolean isWebViewloadError = false;
    /**
     * Disconnected view, built lazily and reused across errors; onPageFinished drops it after
     * detaching it, so the next failure builds a fresh one.
     */
    private View emptyView;

    /**
     * The Context is not kept and nothing is set up here.
     */
    public SslWebViewClient(Context mContext) {
    }

    /**
     * WebView calls this on a background thread for every resource request, so all view work is
     * posted to the UI thread and takes effect after this method returns.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        XLog.e("shouldInterceptRequest111");
        // Clearing the flag lets a later onPageFinished restore the WebView; the disconnected view
        // is prebuilt only when the WebView sits in a ViewGroup and none exists yet.
        ThreadUtils.runOnUiThread(() -> {
            isWebViewloadError = false;
            if (view.getParent() instanceof ViewGroup && emptyView == null) {
                emptyView = ViewLayoutUtils.getNetDisconnectView(view, LanguageUtils.getLanguageString(R.string.cr_check_mobile_network));
            }
        });
        // Sets the body's webkit text fill colour; it runs once per intercepted resource, not once
        // per page.
        ThreadUtils.runOnUiThread(() -> view.loadUrl("javascript:(function() {" + "document.getElementsByTagName('body')[0].style.webkitTextFillColor= '#cde3ff';" +
                "})()"));
        // The default result is null, so WebView loads the resource itself.
        return super.shouldInterceptRequest(view, request);
    }

    /**
     * Fetches the Uri over HttpsURLConnection using sslContext's socket factory and wraps the
     * response stream for WebView; it returns null, which means normal loading, on an I/O failure
     * or when the server sends no Content-Type.
     */
    private WebResourceResponse processRequest(WebView mWebView, Uri uri) {
        try {
            HttpsURLConnection ducc = (HttpsURLConnection) new URL(uri.toString()).openConnection();
            ducc.setSSLSocketFactory(sslContext.getSocketFactory());
            ducc.setHostnameVerifier((hostname, session) -> true);
            InputStream is = ducc.getInputStream();
            String contentType = ducc.getContentType();
            String encoding = ducc.getContentEncoding();
            if (contentType != null) {
                // For example "text/html; charset=utf-8" becomes the MIME type "text/html".
                String mimeType = contentType;
                if (contentType.contains(";")) {
                    mimeType = contentType.split(";")[0].trim();
                }
                // The stream is left open because WebView reads it after this method returns.
                return new WebResourceResponse(mimeType, encoding, is);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Loads each certificate stream into an empty in-memory keystore and builds trust managers
     * from it; returns null for no streams or on any parse or init failure, and closes each stream
     * after it is parsed.
     */
    private TrustManager[] prepareTrustManager(InputStream... certificates) {
        if (certificates == null || certificates.length <= 0) return null;
        try {
            // 证书工厂
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            // 密钥库
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null) initialises an empty keystore; setCertificateEntry throws on a keystore
            // that was never loaded.
            keyStore.load(null);
            int index = 0;
            // 将证书放入密钥库
            for (InputStream certificate : certificates) {
                // Aliases come from the loop position ("0", "1", ...), so identical certificates
                // get separate entries instead of overwriting one another.
                String certificateAlis = Integer.toString(index++);
                keyStore.setCertificateEntry(certificateAlis, factory.generateCertificate(certificate));
                try {
                    if (certificate != null)
                        certificate.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            return trustManagerFactory.getTrustManagers();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The same password both loads the BKS store and unlocks its private keys; returns null for a
     * null stream or any failure, such as a wrong password or a missing BKS provider.
     */
    private KeyManager[] prepareKeyManager(InputStream bksFile) {
        if (bksFile == null) return null;
        try {
            KeyStore clientKeyStore = KeyStore.getInstance("BKS");
            clientKeyStore.load(bksFile, CLIENT_BKS_PASSWORD.toCharArray());
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(clientKeyStore, CLIENT_BKS_PASSWORD.toCharArray());
            return keyManagerFactory.getKeyManagers();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the first X509TrustManager in the array, or null if there is none; a null array
     * throws.
     */
    private static X509TrustManager chooseTrustManager(TrustManager[] trustManagers) {
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        return null;
    }

    /**
     * Called when page loading fails; shows the network-disconnected view.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only main-frame failures switch views; a failed subresource such as an image leaves the
        // page shown.
        super.onReceivedError(view, request, error);
        if (!request.isForMainFrame()) return;
        isWebViewloadError = true;
        // Posted to run after this callback; the flag is checked again because an intercepted
        // request may have cleared it in between.
        view.post(() -> {
            if (view.getParent() instanceof ViewGroup && isWebViewloadError) {
                view.setVisibility(View.GONE);
                if (emptyView == null) {
                    emptyView = ViewLayoutUtils.getNetDisconnectView(view, LanguageUtils.getLanguageString(R.string.cr_check_mobile_network));
                }
                ((ViewGroup) view.getParent()).removeView(emptyView);
                ((ViewGroup) view.getParent()).addView(emptyView);
            }
        });
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        XLog.e("图片地址" + url);
        view.post(() -> {
            // Restores the WebView only when no main-frame error is pending.
            if (view.getParent() instanceof ViewGroup && !isWebViewloadError) {
                view.setVisibility(View.VISIBLE);
                ((ViewGroup) view.getParent()).removeView(emptyView);
                emptyView = null;
            }
        });
        ThreadUtils.runOnUiThread(() -> view.loadUrl("javascript:(function() {" + "document.getElementsByTagName('body')[0].style.webkitTextFillColor= '#cde3ff';" +
                "})()"));
        super.onPageFinished(view, url);
    }

    public static class UnSafeTrustManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String s) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String s) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    /**
     * Server chains are checked against the platform's default trust store first, and against
     * localTrustManager only when that check rejects them.
     */
    public static class MyTrustManager implements X509TrustManager {
        private final X509TrustManager defaultTrustManager;
        private final X509TrustManager localTrustManager;

        /**
         * Initialising with a null KeyStore loads the platform's default CA set; throws if the
         * default algorithm or keystore is unavailable.
         */
        public MyTrustManager(X509TrustManager localTrustManager) throws NoSuchAlgorithmException, KeyStoreException {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            defaultTrustManager = chooseTrustManager(trustManagerFactory.getTrustManagers());
            this.localTrustManager = localTrustManager;
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            try {
                defaultTrustManager.checkServerTrusted(chain, authType);
            } catch (CertificateException ce) {
                localTrustManager.checkServerTrusted(chain, authType);
            }
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
