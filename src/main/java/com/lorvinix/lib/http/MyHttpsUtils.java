/*
 * Builds a TLS socket factory together with the trust manager behind it. Certificate streams
 * become a trust store, and an optional BKS stream with its password becomes key managers. When no
 * custom X509 trust manager comes out, the platform default one is used. Helper failures are
 * printed and return null, so they fall through to these defaults. Only failures in the final
 * context setup escape, wrapped in AssertionError.
 */
package com.lorvinix.lib.http;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Https 证书工具：服务端证书（truststore）+ 客户端私钥（bks）生成 SSLSocketFactory
 */
public class MyHttpsUtils {

    /**
     * Returned together so callers get the factory and the exact trust manager it was initialized
     * with.
     */
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        SSLParams sslParams = new SSLParams();
        try {
            TrustManager[] trustManagers = prepareTrustManager(certificates);
            KeyManager[] keyManagers = prepareKeyManager(bksFile, password);
            // A null array means no usable certificates, and chooseTrustManager returns null when
            // no X509 manager is found. Either case falls back to the default trust below.
            X509TrustManager trustManager = trustManagers != null ? chooseTrustManager(trustManagers) : null;
            if (trustManager == null) {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory load the system's default trusted roots.
                factory.init((KeyStore) null);
                trustManager = chooseTrustManager(factory.getTrustManagers());
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered. The null SecureRandom lets
            // the provider pick its default.
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            sslParams.sSLSocketFactory = sslContext.getSocketFactory();
            sslParams.trustManager = trustManager;
            return sslParams;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static TrustManager[] prepareTrustManager(InputStream... certificates) {
        // Null or empty input returns null, so the caller uses default trust.
        if (certificates == null || certificates.length <= 0) return null;
        try {
            // 证书工厂
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            // 密钥库
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null) creates the empty store, which must be done before any entry can be set.
            keyStore.load(null);
            int index = 0;
            // 将证书放入密钥库
            for (InputStream certificate : certificates) {
                // Aliases are the positions "0", "1" and so on, giving each certificate its own
                // entry. Each stream is closed once it has been read.
                keyStore.setCertificateEntry(Integer.toString(index++), factory.generateCertificate(certificate));
                try {
                    if (certificate != null) certificate.close();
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

    private static KeyManager[] prepareKeyManager(InputStream bksFile, String password) {
        // Both the stream and the password are needed; if either is missing, no client key is
        // used.
        if (bksFile == null || password == null) return null;
        try {
            KeyStore clientKeyStore = KeyStore.getInstance("BKS");
            clientKeyStore.load(bksFile, password.toCharArray());
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            // The same password opens the store and unlocks its private keys.
            keyManagerFactory.init(clientKeyStore, password.toCharArray());
            return keyManagerFactory.getKeyManagers();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static X509TrustManager chooseTrustManager(TrustManager[] trustManagers) {
        // The first X509 manager in array order is taken; null if there is none.
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        return null;
    }
}
