/*
 * Registers the routes served by one shared DownController: a GET route for connection details
 * that produces JSON, and a download route that accepts HEAD, POST and GET. Each route lists its
 * path both with and without a trailing slash. Each maps to a handler that calls the same host
 * instance, and the framework reads the routes through getMappingMap and the host through getHost.
 */
package com.lanbera.cutedogbot.program.andserver.control;

import com.yanzhenjie.andserver.framework.handler.MappingAdapter;
import com.yanzhenjie.andserver.framework.handler.RequestHandler;
import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.yanzhenjie.andserver.framework.mapping.Mapping;
import com.yanzhenjie.andserver.framework.mapping.Method;
import com.yanzhenjie.andserver.framework.mapping.Mime;
import com.yanzhenjie.andserver.framework.mapping.Path;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DownControllerAdapter extends MappingAdapter {

    private DownController mHost;
    private Map<Mapping, RequestHandler> mMappingMap;

    public DownControllerAdapter() {
        mHost = new DownController();
        // LinkedHashMap keeps the routes in the order they are added below.
        mMappingMap = new LinkedHashMap<Mapping, RequestHandler>();

        Mapping connectionMapping = new Mapping();
        Path connectionPath = new Path();
        connectionPath.addRule("/down/connection/");
        connectionPath.addRule("/down/connection");
        connectionMapping.setPath(connectionPath);
        Method connectionMethod = new Method();
        connectionMethod.addRule("GET");
        connectionMapping.setMethod(connectionMethod);
        Mime connectionProduce = new Mime();
        connectionProduce.addRule("application/json;charset=UTF-8");
        connectionMapping.setProduce(connectionProduce);
        Addition connectionAddition = new Addition();
        // The last argument is a null CrossOrigin, so no cross-origin settings are attached.
        mMappingMap.put(connectionMapping, new DownControllerGetConnectionHandler(mHost, connectionMapping, connectionAddition, null));

        Mapping downloadMapping = new Mapping();
        Path downloadPath = new Path();
        downloadPath.addRule("/down/downloadFile");
        downloadPath.addRule("/down/downloadFile/");
        downloadMapping.setPath(downloadPath);
        Method downloadMethod = new Method();
        downloadMethod.addRule("HEAD");
        downloadMethod.addRule("POST");
        downloadMethod.addRule("GET");
        downloadMapping.setMethod(downloadMethod);
        Addition downloadAddition = new Addition();
        // No produce rule is set here, unlike the connection route.
        mMappingMap.put(downloadMapping, new DownControllerDownloadFileHandler(mHost, downloadMapping, downloadAddition, null));
    }

    @Override
    protected Map<Mapping, RequestHandler> getMappingMap() {
        return mMappingMap;
    }

    @Override
    protected DownController getHost() {
        return mHost;
    }
}
