// Stand-in for OkGo's callback: converts the OkHttp response on the worker thread; the results
// are delivered on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

/**
 * This stub has no onStart or onFinish, unlike OkGo.
 */
public abstract class Callback<T> {

    public abstract T convertResponse(okhttp3.Response response) throws Exception;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void downloadProgress(Progress progress) {
    }
}
