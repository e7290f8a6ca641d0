/*
 * Adapts a download request to DownController.downloadFile. It takes the required fileName
 * parameter, passes the request and response through unchanged, and wraps the returned body in an
 * ObjectView. A missing or empty fileName fails with ParamMissingException before the controller
 * runs. A null body from the controller, as after a 416, is wrapped the same way.
 */
package com.lanbera.cutedogbot.program.andserver.control;

import android.content.Context;
import android.text.TextUtils;

import com.yanzhenjie.andserver.error.ParamMissingException;
import com.yanzhenjie.andserver.error.ParamValidateException;
import com.yanzhenjie.andserver.framework.MessageConverter;
import com.yanzhenjie.andserver.framework.cross.CrossOrigin;
import com.yanzhenjie.andserver.framework.handler.MappingHandler;
import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.yanzhenjie.andserver.framework.mapping.Mapping;
import com.yanzhenjie.andserver.framework.view.ObjectView;
import com.yanzhenjie.andserver.framework.view.View;
import com.yanzhenjie.andserver.http.HttpMethod;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.http.ResponseBody;
import com.yanzhenjie.andserver.http.multipart.MultipartRequest;

public final class DownControllerDownloadFileHandler extends MappingHandler {

    private Object mHost;

    public DownControllerDownloadFileHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
        super(host, mapping, addition, crossOrigin);
        mHost = host;
    }

    @Override
    protected View onHandle(HttpRequest request, HttpResponse response) throws Throwable {
        Context context = (Context) request.getAttribute("android.context");
        String path = request.getPath();
        HttpMethod method = request.getMethod();
        Object converterAttribute = request.getAttribute("http.message.converter");
        MessageConverter converter = null;
        if (converterAttribute != null) {
            if (converterAttribute instanceof MessageConverter) {
                converter = ((MessageConverter) converterAttribute);
            }
        }
        MultipartRequest multipartRequest = null;
        if (request instanceof MultipartRequest) {
            multipartRequest = ((MultipartRequest) request);
        }
        // For methods that allow a body, such as POST, the body is read here, before fileName is
        // looked up.
        if (method.allowBody()) {
            request.getBody();
        }
        getPathVariable(path);
        // httpRequest
        HttpRequest httpRequest = request;
        // httpResponse
        HttpResponse httpResponse = response;
        // fileName
        String fileName;
        String fileName_entity = request.getParameter("fileName");
        // An empty value counts as missing, so fileName= fails just like an absent parameter.
        if (TextUtils.isEmpty(fileName_entity)) {
            throw new ParamMissingException("fileName");
        }
        try {
            String fileName_converter = String.valueOf(fileName_entity);
            fileName = fileName_converter;
        } catch (Throwable e) {
            throw new ParamValidateException(e);
        }
        // The cast depends on mHost being the DownController that DownControllerAdapter passes in.
        ResponseBody body = ((DownController) mHost).downloadFile(httpRequest, httpResponse, fileName);
        // IOException from reading the file, or NumberFormatException from a malformed Range
        // header, passes out through the throws clause.
        return new ObjectView(true, body);
    }

}
