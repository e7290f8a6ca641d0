package com.lanbera.cutedogbot.widget.refresh.callback;

/**
 * Result of one load-more request.
 */
public interface LoadingCallBack<M> {
    void onSuccess();

    void onEmpty();

    void onError(String msg, int code);

    void onCancel();
}
