// Stand-in for OkGo's POST request: a string body sent as text/plain;charset=utf-8.
package com.lzy.okgo.request;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    private static final MediaType TEXT = MediaType.parse("text/plain;charset=utf-8");
    private String content = "";

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upString(String content) {
        this.content = content;
        return this;
    }

    @Override
    protected okhttp3.Request build() {
        return new okhttp3.Request.Builder().url(url).tag(tag).post(RequestBody.create(TEXT, content)).build();
    }
}
