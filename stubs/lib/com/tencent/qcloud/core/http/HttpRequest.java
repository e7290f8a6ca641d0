// Stand-in for Tencent QCloud's HttpRequest (library not served): only the builder shape the credential
// provider's hooks name; the stand-in's uploads build their own okhttp requests.
package com.tencent.qcloud.core.http;

public class HttpRequest<T> {
    protected HttpRequest(Builder<T> builder) { }

    public static class Builder<T> {
        public HttpRequest<T> build() { return new HttpRequest<>(this); }
    }
}
