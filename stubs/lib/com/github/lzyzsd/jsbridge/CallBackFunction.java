// Stand-in for JsBridge's CallBackFunction (com.github.lzyzsd, JitPack only, not served): a reply.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
