// Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd, JitPack only, not served): a WebView
// with a two-way bridge over addJavascriptInterface ("JsBridgeNative") and evaluateJavascript.
// The page sees window.WebViewJavascriptBridge (registerHandler(name, fn(data, reply)),
// callHandler(name, data, fn(replyData))) once BridgeWebViewClient has loaded it at page end, and
// the "WebViewJavascriptBridgeReady" event on document. Messages are JSON
// {handlerName, data, callbackId} or {responseId, responseData}; data are strings.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<String> startupMessages = new ArrayList<>();
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeEnd(), "JsBridgeNative");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.putOpt("data", data);
            if (callBack != null) {
                String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        queueMessage(message.toString());
    }

    void onBridgeLoaded() {
        evaluateJavascript(BridgeWebViewClient.BRIDGE_JS, null);
        List<String> messages = startupMessages;
        startupMessages = null;
        if (messages != null) {
            for (String m : messages) {
                dispatchMessage(m);
            }
        }
    }

    void onPageStarted() {
        if (startupMessages == null) {
            startupMessages = new ArrayList<>();
        }
    }

    private void queueMessage(String message) {
        if (startupMessages != null) {
            startupMessages.add(message);
        } else {
            dispatchMessage(message);
        }
    }

    private void dispatchMessage(String message) {
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(message) + ");", null);
    }

    private void handleMessageFromJs(String json) {
        JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        String responseId = message.optString("responseId", null);
        if (responseId != null) {
            CallBackFunction function = responseCallbacks.remove(responseId);
            if (function != null) {
                function.onCallBack(message.isNull("responseData") ? null : message.optString("responseData"));
            }
            return;
        }
        String callbackId = message.optString("callbackId", null);
        CallBackFunction responseFunction = callbackId == null ? data -> {
        } : data -> {
            JSONObject response = new JSONObject();
            try {
                response.put("responseId", callbackId);
                response.putOpt("responseData", data);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            queueMessage(response.toString());
        };
        // A message with no handler name finds no handler here and is dropped, whereas the library
        // gives such a message to its default handler; this stub has no default handler.
        BridgeHandler handler = messageHandlers.get(message.optString("handlerName"));
        if (handler != null) {
            handler.handler(message.isNull("data") ? null : message.optString("data"), responseFunction);
        }
    }

    private final class NativeEnd {
        @JavascriptInterface
        public void send(String json) {
            mainHandler.post(() -> handleMessageFromJs(json));
        }
    }
}
