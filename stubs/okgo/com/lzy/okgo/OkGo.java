// Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry here serves: only the
// members the app calls, handing each request on to OkHttp.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private Application context;
    private Handler delivery;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkGo init(Application app) {
        context = app;
        delivery = new Handler(Looper.getMainLooper());
        return this;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public Application getContext() {
        return context;
    }

    /** Callbacks run on the main thread, as OkGo delivers them. */
    public Handler getDelivery() {
        return delivery;
    }
}
