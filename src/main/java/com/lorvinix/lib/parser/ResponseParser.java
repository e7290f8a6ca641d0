/*
 * Turns an OkHttp response into the requested type by first reading the body as a BaseResponse
 * whose data is a raw string, then checking its status and parsing that string into the target
 * type. Requests whose URL starts with the point base URL held in HttpManager follow their own
 * rules: success means code 0, and a 401 clears that base URL and its token. For other requests
 * success means result 200, while results 100 and 9999 are posted to the app's login event before
 * failing. Any failure is thrown as a ParseException carrying the status as text.
 */
package com.lorvinix.lib.parser;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.lorvinix.lib.App;
import com.lorvinix.lib.R;
import com.lorvinix.lib.base.response.BaseResponse;
import com.lorvinix.lib.http.HttpManager;
import com.lorvinix.lib.utlis.JsonTricks;
import com.lorvinix.lib.utlis.LanguageUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;

import okhttp3.Response;

import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.TypeParser;
import rxhttp.wrapper.utils.Converter;

public class ResponseParser<T> extends TypeParser<T> {

    protected ResponseParser() {
    }

    /**
     * The given type becomes types[0], which picks between the plain-string path and JSON parsing
     * in onParse.
     */
    public ResponseParser(Type type) {
        super(type);
    }

    @Override
    public T onParse(Response response) throws IOException {
        String requestUrl = response.request().url().toString();
        int responseCode = response.code();
        // An empty base URL means no response counts as a point request.
        String pointBaseUrl = HttpManager.INSTANCE.getPointBaseUrl();
        boolean isPointRequest = false;
        if (!TextUtils.isEmpty(pointBaseUrl)) {
            isPointRequest = requestUrl.startsWith(pointBaseUrl);
        }
        // point 请求返回401时,清除 pointBaseUrl 和 pointToken
        if (isPointRequest && responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            // Once cleared, later responses from that host are no longer matched as point
            // requests, so they are judged by result instead of code.
            HttpManager.INSTANCE.setPointBaseUrl("");
            HttpManager.INSTANCE.setPointToken("");
        }

        // Data is kept as a raw string so it can be parsed into types[0] afterwards.
        BaseResponse<String> data = Converter.convertTo(response, BaseResponse.class, String.class);
        String rawData = data.getData();
        XLog.i("message==" + data.getMsg() +
                "  result==" + data.getResult() +
                "  " + "post表单请求==" + rawData +
                "    responseCode==" + responseCode +
                "    requestUrl==" + requestUrl +
                "    isPointRequest==" + isPointRequest +
                "    pointBaseUrl==" + pointBaseUrl);
        // For example, result 100 posts the envelope and throws with code "100" and the localized
        // login message, while 9999 throws with an empty message.
        if (!isPointRequest &&
                (data.getResult() == 100 || data.getResult() == 9999)) {
            App.Companion.getInstance().getLoginLiveEvent().postValue(data);
            if (data.getResult() == 100) {
                throw new ParseException(String.valueOf(data.getResult()), LanguageUtils.getLanguageString(R.string.lg_need_login), response);
            } else {
                throw new ParseException(String.valueOf(data.getResult()), "", response);
            }
        }

        Object object = null;
        // Either check is enough, so a point response with code 0 is parsed even when its result
        // is not 200.
        if ((data.getResult() == 200 || data.getCode() == 0)) {
            if (types[0] == String.class) {
                object = TextUtils.isEmpty(rawData) ? "" : rawData;
            } else {
                object = JsonTricks.getSimpleObject(rawData, types[0]);
            }
        }
        // A String target never stays null, so String requests fail only on their status code.
        if (object == null && types[0] == String.class) {
            object = "";
        }

        // For example, a non-point response with result 200 whose data parses to null still
        // throws, with code "200".
        if (isPointRequest) {
            if (data.getCode() != 0 || object == null) {
                throw new ParseException(String.valueOf((data.getCode())), data.getMsg(), response);
            }
        } else if (data.getResult() != 200 || object == null) {
            throw new ParseException(String.valueOf(data.getResult()), data.getMsg(), response);
        }
        return (T) object;
    }
}
