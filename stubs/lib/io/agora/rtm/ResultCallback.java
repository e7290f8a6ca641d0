// Stand-in for Agora RTM 1.x ResultCallback (io.agora.rtm, not served).
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
