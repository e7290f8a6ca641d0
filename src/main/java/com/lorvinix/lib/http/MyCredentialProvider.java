/*
 * Fetches temporary cloud storage credentials from a backend and turns the JSON reply into session
 * credentials. The lifecycle base class calls fetchNewCredentials, which posts a form with a
 * "param" field and a cookie header over a blocking OkHttp call. It hands the body to
 * parseServerResponse, which delegates to the static parser. The parser unwraps an optional "data"
 * object and signals re-login when login_flag is 0. It then decrypts tmpSecretKey with RSA and
 * builds credentials with or without a start time.
 */
package com.lorvinix.lib.http;

import com.elvishew.xlog.XLog;
import com.lorvinix.lib.App;
import com.lorvinix.lib.base.response.BaseResponse;
import com.lorvinix.lib.http.security.RSA;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudAuthenticationException;
import com.tencent.qcloud.core.common.QCloudClientException;
import com.tencent.qcloud.core.http.HttpRequest;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCredentialProvider extends BasicLifecycleCredentialProvider {

    /**
     * Sent as the "param" form field on every fetch.
     */
    String param;

    /**
     * Sent as the Cookie header exactly as given, with no prefix added.
     */
    String token;

    String url;

    public MyCredentialProvider(String param, String token, String url) {
        this.param = param;
        this.token = token;
        this.url = url;
        XLog.d("获取腾讯token地址%s" , url);
    }

    /**
     * 从临时密钥服务器请求临时密钥
     * 该方法不应在主线程中调用
     *
     * @throws QCloudClientException 可以抛出一个客户端异常，表示获取失败
     */
    @Override
    protected QCloudLifecycleCredentials fetchNewCredentials()
            throws QCloudClientException {

        // Reuses the client held by RxHttpManager rather than building one per fetch.
        OkHttpClient okHttpClient = RxHttpManager.INSTANCE.getOkHttpClient();

        FormBody requestBody = new FormBody.Builder().add("param", param).build();

        Request request = new Request.Builder()
                .url(url)
                .addHeader("Cookie", token)
                .post(requestBody)
                .build();

        try {

            // execute() blocks the calling thread until the reply arrives, which is why this
            // method must not run on the main thread.
            Response response = okHttpClient.newCall(request).execute();
            // A failed status closes the response first to release its connection. The exception
            // thrown here is then caught by the catch below, so callers receive it wrapped a
            // second time.
            if (!response.isSuccessful()) {
                response.close();
                throw new QCloudClientException("fetch new credentials error ",
                        new QCloudAuthenticationException(response.message()));
            } else {
                // string() reads the whole body into memory before parsing.
                return parseServerResponse(response.body().string());
            }

        } catch (Exception e) {
            e.printStackTrace();
            throw new QCloudClientException("fetch new credentials error ",
                    new QCloudAuthenticationException(e.getMessage()));
        }

    }

    /**
     * 构建请求数据
     * @return HttpRequest 你的请求
     */
    protected HttpRequest<String> buildRequest(HttpRequest.Builder<String> builder) {
        // Builds the request from the builder with nothing added.
        return builder.build();
    }


    /**
     * 解析服务器返回的 credentials 字段，不要自定义其他字段
     *
     * @param jsonString 从服务器返回的json字符串
     * @return SessionQCloudCredentials 对象
     * @throws QCloudClientException
     */
    protected SessionQCloudCredentials parseServerResponse(String jsonString)
            throws QCloudClientException {
        return parseStandardSTSJsonResponse(jsonString);
    }

    /**
     * 自定义的JSON格式解析，可选地包裹在 "data" 字段中：
     * {"credentials":{"tmpSecretId":"xx",
     * "tmpSecretKey":"xx",
     * "sessionToken":"xx"},
     * "expiredTime":1488292302,
     * "startTime":1488295902}
     * tmpSecretKey 为 RSA 加密后的值，需用私钥解密
     *
     * @param jsonString
     * @return SessionQCloudCredentials
     * @throws QCloudClientException
     */
    static SessionQCloudCredentials parseStandardSTSJsonResponse(String jsonString)
            throws QCloudClientException {

        // A null body gives null credentials rather than an exception.
        if (jsonString == null) {
            return null;
        }
        XLog.d("Tencent jsonContent received");

        try {

            JSONObject jsonObject = new JSONObject(jsonString);

            // {"data":{"credentials":{...}}} and {"credentials":{...}} are read the same way,
            // because all later lookups use whichever object this leaves.
            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null) {
                jsonObject = data;
            }

            JSONObject credentials = jsonObject.optJSONObject("credentials");
            // Defaults of -1 keep absent code or login_flag fields from entering the branches
            // below.
            int code = jsonObject.optInt("code", -1);
            int loginStatus = jsonObject.optInt("login_flag", -1);
            // 登录失效时通知重新登录
            if (loginStatus == 0) {
                // Result 100 is posted to the app's login event for its observers, and the throw
                // then stops parsing.
                BaseResponse<String> baseResponse = new BaseResponse<>();
                baseResponse.setResult(100);
                App.Companion.getInstance().getLoginLiveEvent().postValue(baseResponse);
                throw new QCloudClientException(
                        new QCloudAuthenticationException( "again login"));
            }
            if (credentials != null) {

                long expiredTime = jsonObject.optLong("expiredTime");
                long startTime = jsonObject.optLong("startTime");

                String sessionToken = credentials.optString("sessionToken");
                String tmpSecretId = credentials.optString("tmpSecretId");
                String tmpSecretKey = credentials.optString("tmpSecretKey");

                String decrypt = null;
                try {
                    // tmpSecretKey arrives RSA-encrypted. A decryption failure becomes a client
                    // exception instead of yielding credentials with a bad key.
                    decrypt = RSA.decryptByPrivateKey(tmpSecretKey);
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new QCloudClientException("decrypt tmpSecretKey fails",
                            new QCloudAuthenticationException(e.getMessage()));
                }

                // Logs only whether a decrypted value exists, never the key itself.
                XLog.d("tmpSecretKey decrypted = %s" , decrypt != null);

                // optLong returns 0 when startTime is missing. So startTime 1488292302 selects the
                // constructor with a start time, while a missing field uses the one with expiry
                // only.
                if (startTime > 0) {
                    return new SessionQCloudCredentials(tmpSecretId, decrypt,
                            sessionToken, startTime, expiredTime);
                } else {
                    return new SessionQCloudCredentials(tmpSecretId, decrypt,
                            sessionToken, expiredTime);
                }
            } else if (code > 0) {
                throw new QCloudClientException(
                        new QCloudAuthenticationException("get credentials error : " + jsonObject.toString()));
            }

        } catch (JSONException e) {
            // Malformed JSON is reported as a client exception, keeping the parser's message.
            throw new QCloudClientException("parse session json fails",
                    new QCloudAuthenticationException(e.getMessage()));
        }
        return null;
    }

    /**
     * Passes the given request through unchanged.
     */
    protected HttpRequest<String> buildRequest(HttpRequest<String> request) {
        return request;
    }
}
