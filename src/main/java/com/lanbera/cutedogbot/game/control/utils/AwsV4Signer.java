/*
 * Produces an AWS Signature Version 4 presigned URL. The query parameters of one URI are merged
 * with the X-Amz fields, sorted and percent-encoded into a canonical query. That query is hashed
 * into a canonical request and a string to sign, which is signed with a key derived from the
 * secret through HMAC steps for day, region, service and request type. The result takes the
 * scheme, host and path of the second URI. A separate helper picks the credentials class according
 * to which keys are present.
 */
package com.lanbera.cutedogbot.game.control.utils;

import android.text.TextUtils;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.auth.BasicSessionCredentials;

import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs the signaling websocket URL with AWS Signature Version 4 (query-string form, service
 * kinesisvideo), using the STS credentials from the backend.
 */
public class AwsV4Signer {

    private static final String ALGORITHM = "AWS4-HMAC-SHA256";
    private static final String SERVICE = "kinesisvideo";
    /**
     * This is the X-Amz-Expires value in seconds, so the URL is accepted for just under five
     * minutes after X-Amz-Date.
     */
    private static final String EXPIRES = "299";

    /**
     * Returns null if either key is empty, plain credentials when there is no token, and session
     * credentials otherwise.
     */
    public static AWSCredentials getSessionCredentials(String accessKey, String secretKey, String sessionToken) {
        if (TextUtils.isEmpty(accessKey) || TextUtils.isEmpty(secretKey)) {
            return null;
        }
        if (TextUtils.isEmpty(sessionToken)) {
            return new BasicAWSCredentials(accessKey, secretKey);
        }
        return new BasicSessionCredentials(accessKey, secretKey, sessionToken);
    }

    public static URI sign(URI uri, String accessKey, String secretKey, String sessionToken, URI wssUri, String region) {
        return sign(uri, accessKey, secretKey, sessionToken, wssUri, region, System.currentTimeMillis());
    }

    /**
     * The signing time is a parameter, so the same time always gives the same URL.
     */
    static URI sign(URI uri, String accessKey, String secretKey, String sessionToken, URI wssUri, String region, long dateMilli) {
        String amzDate = format("yyyyMMdd'T'HHmmss'Z'", dateMilli);
        // The first eight characters of the timestamp are the yyyyMMdd day, which the scope and
        // the key derivation use.
        String date = amzDate.substring(0, 8);
        String scope = date + "/" + region + "/" + SERVICE + "/aws4_request";
        // getPort returns -1 when the URI names no port, so ":port" is added only when one is
        // written explicitly.
        String host = wssUri.getHost() + (wssUri.getPort() > 0 ? ":" + wssUri.getPort() : "");
        String path = TextUtils.isEmpty(wssUri.getRawPath()) ? "/" : wssUri.getRawPath();

        // TreeMap keeps the keys sorted, as the canonical query needs. A repeated key keeps its
        // last value, and the X-Amz entries put below replace any of the same name. Values are
        // decoded first so that each one is encoded exactly once.
        Map<String, String> query = new TreeMap<>();
        String rawQuery = uri.getRawQuery();
        if (!TextUtils.isEmpty(rawQuery)) {
            for (String pair : rawQuery.split("&")) {
                int i = pair.indexOf('=');
                // A pair without '=' becomes a key with an empty value.
                query.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
            }
        }
        query.put("X-Amz-Algorithm", ALGORITHM);
        query.put("X-Amz-Credential", accessKey + "/" + scope);
        query.put("X-Amz-Date", amzDate);
        query.put("X-Amz-Expires", EXPIRES);
        query.put("X-Amz-SignedHeaders", "host");
        if (!TextUtils.isEmpty(sessionToken)) {
            query.put("X-Amz-Security-Token", sessionToken);
        }
        StringBuilder canonicalQuery = new StringBuilder();
        for (Map.Entry<String, String> entry : query.entrySet()) {
            if (canonicalQuery.length() > 0) {
                canonicalQuery.append('&');
            }
            canonicalQuery.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }

        // The blank line closes the canonical header list. The last field is the hash of an empty
        // body, since the GET carries no payload.
        String canonicalRequest = "GET\n" + path + "\n" + canonicalQuery + "\nhost:" + host + "\n\nhost\n" + hex(sha256(""));
        String stringToSign = ALGORITHM + "\n" + amzDate + "\n" + scope + "\n" + hex(sha256(canonicalRequest));
        // Each HMAC uses the previous result as its key, so the signing key depends on the day,
        // region and service as well as on the secret.
        byte[] key = hmac(("AWS4" + secretKey).getBytes(StandardCharsets.UTF_8), date);
        key = hmac(key, region);
        key = hmac(key, SERVICE);
        key = hmac(key, "aws4_request");
        String signature = hex(hmac(key, stringToSign));

        // The signature goes at the end, outside the sorted query it was computed over.
        return URI.create(wssUri.getScheme() + "://" + host + path + "?" + canonicalQuery + "&X-Amz-Signature=" + signature);
    }

    private static String format(String pattern, long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(new Date(time));
    }

    private static String encode(String value) {
        try {
            // URLEncoder produces form encoding, and the replacements turn it into the
            // percent-encoding SigV4 expects: "a b*~" becomes "a%20b%2A~". A literal '+' has
            // already become "%2B", so the first replace leaves it alone.
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hmac(byte[] key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // %02x applied to a byte prints its unsigned value as two digits, so -1 gives "ff" and
            // 10 gives "0a".
            builder.append(String.format(Locale.US, "%02x", b));
        }
        return builder.toString();
    }
}
