/*
 * Adapts GET /down/connection to DownController.getConnection and wraps the returned address map
 * in an ObjectView. The adapter declares this route as producing application/json. No parameters
 * are needed, because the request itself is handed to the controller.
 */
package com.lanbera.cutedogbot.program.andserver.control;

import android.content.Context;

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
import com.yanzhenjie.andserver.http.multipart.MultipartRequest;

public final class DownControllerGetConnectionHandler extends MappingHandler {

    private Object mHost;

    public DownControllerGetConnectionHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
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
        // As in the download handler, a body is read for methods that allow one, although the
        // controller uses only socket details.
        if (method.allowBody()) {
            request.getBody();
        }
        getPathVariable(path);
        // httpRequest
        HttpRequest httpRequest = request;
        // The cast assumes the host given by DownControllerAdapter, which is a DownController.
        Object connection = ((DownController) mHost).getConnection(httpRequest);
        return new ObjectView(true, connection);
    }

}
