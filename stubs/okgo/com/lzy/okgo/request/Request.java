// Stand-in for OkGo's request builder: runs the call on OkHttp and delivers the converted result,
// or the failure, to the callback on the main thread.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;

public abstract class Request<T, R extends Request<T, R>> {

    protected final String url;
    protected Object tag;
    /**
     * cacheKey and cacheMode are only stored: neither build nor execute reads them, so no response
     * is ever cached or read back, unlike OkGo, which caches by them.
     */
    protected String cacheKey;
    protected CacheMode cacheMode = CacheMode.DEFAULT;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    protected abstract okhttp3.Request build();

    public void execute(final Callback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        okGo.getOkHttpClient().newCall(build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                okGo.getDelivery().post(() -> callback.onError(Response.<T>error(null, e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (okhttp3.Response r = response) {
                    if (!r.isSuccessful()) {
                        final String body = r.body() == null ? null : r.body().string();
                        final IOException e = new IOException("HTTP " + r.code());
                        // A failed call carries no converted body; the error text is all there is.
                        okGo.getDelivery().post(() -> callback.onError(Response.error(errorText(body), e)));
                        return;
                    }
                    final T body = callback.convertResponse(r);
                    okGo.getDelivery().post(() -> callback.onSuccess(Response.success(body)));
                } catch (Exception e) {
                    okGo.getDelivery().post(() -> callback.onError(Response.<T>error(null, e)));
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private T errorText(String text) {
        return (T) text;
    }
}
