// Stand-in for JsBridge's BridgeHandler (com.github.lzyzsd, JitPack only, not served): handles a
// call from the page and answers through the function.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
