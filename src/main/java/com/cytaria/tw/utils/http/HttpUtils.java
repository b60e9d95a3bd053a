/*
 * Sends the app's POST calls as AES-encrypted, MD5-signed JSON and its file downloads as GETs
 * through OkGo, and reports each outcome to one OnRefresh listener along with the instance's
 * taskId. post checks the network, drops a URL already listed in Constants.hashMap_url, may show a
 * delayed loading dialog and builds the signed body. On a reply it clears the URL, dismisses the
 * dialog and passes the body to jsonSuccessResult, which decodes it according to dataNumType.
 * postCache sits in front of post: it answers from an SPUtils copy of an earlier body, or marks
 * the instance so the next reply is stored. The URL map is static, so the in-flight guard covers
 * every instance.
 */
package com.cytaria.tw.utils.http;

import android.app.Activity;
import android.content.Context;

import com.cytaria.tw.R;
import com.cytaria.tw.utils.AESSecurity;
import com.cytaria.tw.utils.Constants;
import com.cytaria.tw.utils.LogUtils;
import com.cytaria.tw.utils.MD5Utils;
import com.cytaria.tw.utils.NetworkUtils;
import com.cytaria.tw.utils.SPUtils;
import com.cytaria.tw.utils.ShowToast;
import com.cytaria.tw.utils.StringUtils;
import com.cytaria.tw.utils.TimeUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

public class HttpUtils {

    private Gson gson = new Gson();
    private Context context;
    private Activity activity;
    private OnRefresh onRefresh;
    /**
     * Business code from the last parsed reply; the dataNumType 5 path sets it to 200 without
     * reading the body.
     */
    private int code;
    /**
     * Used as the OkGo request tag and passed first to every OnRefresh callback, so one listener
     * can tell its requests apart.
     */
    private int taskId;
    /**
     * Gates both the 800 ms delayed-show thread in post and the show itself in showOrDissDialog.
     */
    private boolean isShowLoading = true;
    /**
     * Chooses the decoding in jsonSuccessResult: 4 reads code, message and result, 5 forwards the
     * whole body, and any other value, including this default, calls no callback.
     */
    private int dataNumType = -1;
    private String message = "", result = "";
    private CustomProgressDialog dialogProgress;
    /**
     * Set by postCache on a cache miss and never cleared, so every later post on the same instance
     * also stores its reply.
     */
    private boolean isWriteCache = false;
    private String downDexPath = "";
    private static final String TAG = "HttpUtils";

    /**
     * Leaves the listener null and dataNumType at -1, so a reply reaches no decoding case.
     */
    public HttpUtils(Activity activity) {
        this.context = activity;
        this.activity = activity;
    }

    public HttpUtils(Context context, OnRefresh onRefresh, int taskId) {
        this.context = context;
        this.onRefresh = onRefresh;
        this.taskId = taskId;
        // Needs an Activity; any other Context throws ClassCastException here.
        this.activity = (Activity) context;
    }

    public HttpUtils(Context context, OnRefresh onRefresh, int taskId, boolean isShowLoading, int dataNumType) {
        this.context = context;
        this.taskId = taskId;
        this.activity = (Activity) context;
        this.isShowLoading = isShowLoading;
        this.onRefresh = onRefresh;
        this.dataNumType = dataNumType;
    }


    /**
     *  先读缓存  再写入
     * @param url          请求的URL地址
     * @param params       请求的参数
     * @param isReadCache  是否读取缓存
     */
    public void postCache(final String url, HashMap<String, Object> params, boolean isReadCache) {
        // The cache key is the MD5 of the URL and its params, so each parameter set has its own body.
        final String result = SPUtils.getString(MD5Utils.getMd5Value(url + params), "");
        LogUtils.d("是否读取缓存   " + isReadCache);
        // A hit needs both the flag and a non-empty stored body; it is decoded on the caller's
        // thread, with no network check, dialog or in-flight entry.
        if (isReadCache && !StringUtils.isNullOrEmpty(result)) {
            LogUtils.e(">>>>>>>缓存<<<result<<<" + result);
            jsonSuccessResult(result, url);
        } else {
            // Marks the instance so that the reply from post is saved under the same MD5 key that
            // was just read.
            isWriteCache = true;
            post(url, params);
        }
    }

    /**
     * Downloads url as a file; a missing network is reported through onFail, while success,
     * progress and errors use the download callbacks.
     */
    public void down(final String url) {
        /*当没有网络时*/
        if (!NetworkUtils.isAvailable(context)) {
            onRefresh.onFail(taskId, Constants.Error_OkGo_No_Network, "没有网络");
            return;
        }

        /*判断是否是在访问的地址*/
        if (url.equals(Constants.hashMap_url.get(url))) {
            return;
        }
        // Both onSuccess and onError remove this entry, which lets the URL be requested again.
        Constants.hashMap_url.put(url, url);
        GetRequest<File> fileGetRequest = OkGo.<File>get(url).tag(taskId);
        fileGetRequest.execute(new FileCallback() {
            @Override
            public void onSuccess(Response<File> response) {

                // The response body is the saved File, and its toString gives the path handed to
                // the listener.
                String successPath = response.body().toString();
                onRefresh.onDownSuccess(successPath);
                Constants.hashMap_url.remove(url);

            }


            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                onRefresh.onDownloadProgress(progress.speed, progress.currentSize, progress.totalSize);
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                Constants.hashMap_url.remove(url);
                onRefresh.onDownFail(response.getException().toString());
            }
        });
    }

    /**
     * 网络请求公共方法
     *
     * @param url    请求的URL地址
     * @param params 请求的参数
     *
     */
    public synchronized void post(final String url, HashMap<String, Object> params) {

        /*当前时间戳*/
        long nowTime = System.currentTimeMillis();
        /*当没有网络时*/
        if (null != context) {
            // Without a network, any open dialog is dismissed and the failure is reported before
            // the URL is registered, so no entry is left behind.
            if (!NetworkUtils.isAvailable(context)) {
                showOrDissDialog(2, url);
                onRefresh.onFail(taskId, Constants.Error_OkGo_No_Network, "没有网络");
                return;
            }

        }

        /*判断是否是在访问的地址*/
        if (url.equals(Constants.hashMap_url.get(url))) {
            return;
        }
        /* 所有请求的接口*/
        Constants.hashMap_url.put(url, url);
        LogUtils.d("请求地址：" + " " + url);

        // The thread waits 800 ms and shows the dialog only if the URL is still pending; a reply
        // after 300 ms has already removed the entry, so fast calls never show a dialog.
        if (isShowLoading) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(800);
                    } catch (InterruptedException e) {
                        e.printStackTrace();

                    }
                    LogUtils.d("Activity是否存在   " +String.valueOf(activity) );
                    /* 当Activity销毁时候*/
                    if (activity == null) {
                        return;
                    }
                    if (url.equals(Constants.hashMap_url.get(url))) {
                        // Dialogs must be shown on the UI thread, so the show is posted there.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.d("runOnUiThread   " + url);
                                showOrDissDialog(1, url);
                            }
                        });
                    }
                }
            }).start();
        }
        // This params JSON is what gets AES-encrypted into the data field below.
        String paramsStr = gson.toJson(params);
        LogUtils.e("HttpUtils  post json   " + paramsStr);
        /*时间戳*/
        String time = TimeUtil.getStringDate(nowTime, " yyyyMMddHHmmss");

        /*AES加密签名*/
        String aesSign = AESSecurity.encrypt(UrlConfig.AES_PUBLIC_KEY, paramsStr);

        /*1.生成加密*/
        String sumStr = aesSign.trim() + time + UrlConfig.SIGN_KEY;
        /*去除空格*/
        sumStr = sumStr.replaceAll(" ", "");

        /*2.生成md5加密*/
        String md5Str = MD5Utils.getMd5Value(sumStr);
        // sign is the MD5 of data, timestamp and SIGN_KEY joined with every space removed; the
        // time pattern yields a leading space that both the sum and the trimmed timestamp field
        // drop, so the server can rebuild the same string from the fields.
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", md5Str.trim());
        map.put("timestamp", time.trim());
        map.put("data", aesSign.trim());

        // The three fields go out as one raw JSON string body.
        String json = gson.toJson(map);
        LogUtils.e("HttpUtils  json   " + json);
        PostRequest<String> post = OkGo.<String>post(url).tag(taskId);
        // Every post shares this one OkGo cache key whatever its URL; this is separate from the
        // SPUtils copy used by postCache.
        post.cacheKey("cachePostKey")
                .cacheMode(CacheMode.DEFAULT)
                .upString(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("AES" + response.body());
                        // Removed before the dismiss, so the watcher thread in showOrDissDialog
                        // also sees the request as finished.
                        Constants.hashMap_url.remove(url);
                        /*数据获取成功,关闭
                          正在加载中
                        */
                        showOrDissDialog(2, url);

                        // Stored under the MD5 of url plus params, the key postCache reads, so a
                        // later cached call with equal params finds it.
                        if (isWriteCache) {
                            LogUtils.e(">>>>写入>>>缓存<<<body<<<" + isWriteCache + "   ---------- " + response.body());
                            SPUtils.putString(MD5Utils.getMd5Value(url + params), response.body());
                        }
                        jsonSuccessResult(response.body(), url);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.e(">>>>>>>>AES<<<<失败<<<" + response.body());

                        // The error body reaches the listener as the third string, after the
                        // generic Error_OkGo code.
                        Constants.hashMap_url.remove(url);
                        onRefresh.onFail(taskId, Constants.Error_OkGo, response.body());
                        /*数据请求失败,关闭
                          正在加载中
                        */
                        showOrDissDialog(2, url);
                    }

                });

    }

    /**
     * 处理JSON字符串
     *
     * @param content 返回的json字符串
     */
    private void jsonSuccessResult(String content, String url) {
        // Shared by cache hits and network replies; invalid JSON, or a missing message or result
        // field, is only logged, and the listener then hears nothing.
        JSONObject jsonObject;

        LogUtils.e("HttpUtils jsonResult 解析Json字符串       " + content);
        try {
            jsonObject = new JSONObject(content);
            /*根据标识处理返回数据的地方*/
            switch (dataNumType) {
                case 4:         /*普通接口数据*/
                    // Code 1001 logs the user out, 500 and 412 show fixed toasts and -1 shows the
                    // server message, yet every code still goes on to onSucccess; for code 412 the
                    // toast appears and the listener gets "412", message and result.
                    code = jsonObject.getInt("code");
                    if (code == 1001) {
                        SPUtils.unLogin(context);
                    } else if (code == 500) {
                        ShowToast.Short("系统异常");
                        LogUtils.e("HttpUtils 系统异常       " + url);
                    } else if (code == 412) {
                        ShowToast.Short("参数异常");
                        LogUtils.e("HttpUtils 参数异常       " + url);
                    } else if (code == 1001) {

                        SPUtils.putString("userId", "");
                        SPUtils.putString("userToken", "");
                        SPUtils.putString("phone", "");
                        SPUtils.putString("deviceToken", "");

                    } else if (code == -1) {
                        ShowToast.Short(jsonObject.getString("message"));
                    }
                    message = jsonObject.getString("message");
                    // getString returns a nested object or array as its JSON text, so result can
                    // carry structured data.
                    result = jsonObject.getString("result");
                    onRefresh.onSucccess(taskId, code + "", message, result);
                    break;
                case 5:         /*热修复补丁包*/
                    // The body must still parse as a JSON object at the top of the method, but it
                    // is forwarded whole with a fixed code of 200.
                    code = 200;
                    result = content;
                    message = "这是热修复补丁包";
                    onRefresh.onSucccess(taskId, code + "", message, result);

                    break;
            }

        } catch (Exception e) {
            LogUtils.e("jsonResult   格式转化失败  " + e);
        }
    }

    /**
     * 进度条
     */
    private void showOrDissDialog(int status, String url) {
        // Status 1 shows the loading dialog and status 2 dismisses it; other values do nothing.
        switch (status) {
            //显示
            case 1:
                // Built once per instance and reused by later requests.
                if (dialogProgress == null) {
                    dialogProgress = new CustomProgressDialog(context, R.style.CommProgressDialog, "正在加载中......",
                            R.drawable.loading_anim);
                    dialogProgress.setCanceledOnTouchOutside(false);
                    dialogProgress.setCancelable(false);
                }

                // Skips showing when loading is off or the Activity is finishing.
                if (isShowLoading && !((Activity) context).isFinishing()) {
                    dialogProgress.show();
                    // A watcher thread checks once a second for at most 6 s, since (now -
                    // showTime) / 100 < 60 holds below 6000 ms. When the dialog is showing and the
                    // URL has left the map, it dismisses the dialog on the UI thread and stops. If
                    // a reply at 2.5 s already dismissed it, the check near 3 s finds it hidden
                    // and the thread keeps sleeping until the limit.
                    final long showTime = System.currentTimeMillis();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            long nowTime = System.currentTimeMillis();
                            while ((nowTime - showTime) / 100 < 60) {
                                /*radio等情况    当返回数据已经结束了,但是不调用dismiss时*/
                                try {
                                    if (!dialogProgress.isShowing()
                                            || !StringUtils.isNullOrEmpty(Constants.hashMap_url.get(url))) {
                                        Thread.sleep(1000);
                                        nowTime = System.currentTimeMillis();
                                        continue;
                                    }
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialogProgress.dismiss();
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    continue;
                                }
                                break;
                            }
                        }
                    }).start();
                }

                break;
            //隐藏
            case 2:
                try {
                    // Any exception from dismiss is swallowed, so closing never breaks the reply
                    // path.
                    if (dialogProgress != null) {
                        dialogProgress.dismiss();
                    }
                } catch (Exception e) {

                }

                break;
        }

    }


}
