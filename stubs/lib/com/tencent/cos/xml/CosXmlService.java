// Stand-in for Tencent COS's CosXmlService (library not served): putObject uploads over HTTP PUT to
// <host>/<cosPath>, signed with the temporary credentials (HMAC-SHA1 of "PUT\n/<cosPath>" with the
// secret key, plus the session token), so the storage server can check who uploads where.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectResult;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudCredentials;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Uploads with a plain HTTP PUT to the configured host followed by the object key, so the
 * request's bucket and the config's region go unused, unlike COS, which puts bucket and region in
 * the host name. The Authorization header is only the secret id, a colon and the hex HMAC-SHA1 of
 * "PUT\n/" plus the key, not the q-sign-algorithm signature COS checks.
 */
public class CosXmlService {
    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public PutObjectResult putObject(PutObjectRequest request) throws CosXmlClientException, CosXmlServiceException {
        QCloudCredentials credentials;
        try {
            credentials = credentialProvider.getCredentials();
        } catch (Exception e) {
            throw new CosXmlClientException(-1, e.getMessage(), e);
        }
        String base = config.host;
        if (!base.contains("://")) base = (config.https ? "https://" : "http://") + base;
        if (!base.endsWith("/")) base += "/";
        String path = request.getCosPath();
        HttpURLConnection conn = null;
        try {
            long length;
            InputStream in;
            if (request.getData() != null) {
                length = request.getData().length;
                in = new java.io.ByteArrayInputStream(request.getData());
            } else {
                File file = new File(request.getSrcPath());
                length = file.length();
                in = new FileInputStream(file);
            }
            conn = (HttpURLConnection) new URL(base + path).openConnection();
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setFixedLengthStreamingMode(length);
            conn.setRequestProperty("Authorization", sign(credentials, path));
            if (credentials instanceof SessionQCloudCredentials) {
                conn.setRequestProperty("x-cos-security-token", ((SessionQCloudCredentials) credentials).getToken());
            }
            CosXmlProgressListener listener = request.getProgressListener();
            try (InputStream input = in; OutputStream out = conn.getOutputStream()) {
                byte[] buf = new byte[16 * 1024];
                long done = 0;
                int n;
                while ((n = input.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    done += n;
                    if (listener != null) listener.onProgress(done, length);
                }
            }
            int code = conn.getResponseCode();
            if (code / 100 != 2) {
                throw new CosXmlServiceException(code, "upload of " + path + " refused: " + code + " " + conn.getResponseMessage());
            }
            PutObjectResult result = new PutObjectResult();
            result.httpCode = code;
            result.accessUrl = base + path;
            result.eTag = conn.getHeaderField("ETag");
            return result;
        } catch (IOException e) {
            throw new CosXmlClientException(-1, e.getMessage(), e);
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    private static String sign(QCloudCredentials credentials, String path) {
        String key = credentials instanceof QCloudLifecycleCredentials
                ? ((QCloudLifecycleCredentials) credentials).getSecretKey() : null;
        if (key == null) return credentials.getSecretId();
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] sig = mac.doFinal(("PUT\n/" + path).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(credentials.getSecretId()).append(':');
            for (byte b : sig) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return credentials.getSecretId();
        }
    }

    /**
     * Does nothing in this stub, unlike the COS client, whose release frees the service's
     * resources.
     */
    public void release() { }
}
