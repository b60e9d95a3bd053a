/*
 * Sets a fixed startup order for every screen: onCreate inflates the subclass's layout, binds its
 * views with ButterKnife, registers on the default EventBus, then calls initData. Network results
 * arriving through OnRefresh are stored in the code, message and result fields for subclasses to
 * read. Each bus event replaces bundle. onDestroy unregisters from the bus and unbinds the views
 * before the platform teardown runs.
 */
package com.cytaria.tw.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytaria.tw.utils.LogUtils;
import com.cytaria.tw.utils.event.MessageEvent;
import com.cytaria.tw.utils.http.HttpUtils;
import com.cytaria.tw.utils.http.OnRefresh;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

/**
 * 所有页面的基类: 布局、绑定、事件总线和网络回调的公共部分
 */
public abstract class BaseActivity extends AppCompatActivity implements OnRefresh {

    protected Context context;
    protected HttpUtils httpUtils;
    protected HashMap<String, Object> parmars;
    protected Gson gson = new Gson();
    protected int code;
    protected String message;
    protected String result;
    /* 最近一次事件总线传来的数据 */
    protected Bundle bundle;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    /**
     * Called last in onCreate, once the views are bound and bus events can arrive.
     */
    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    public void onSucccess(int taskId, String... values) {
        // Expects values in the order code, message, result; for example ("200", "ok", body) gives
        // code 200. A non-numeric code throws NumberFormatException, and fewer than three values
        // throw ArrayIndexOutOfBoundsException.
        code = Integer.parseInt(values[0]);
        message = values[1];
        result = values[2];
    }

    @Override
    public void onFail(int taskId, String... values) {
        LogUtils.e("onFail " + taskId + " " + values[0]);
    }

    @Override
    public void onDownloadProgress(long speed, long currentSize, long totalSize) {
    }

    @Override
    public void onDownSuccess(String path) {
    }

    @Override
    public void onDownFail(String exception) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        bundle = event.getBundle();
    }

    /**
     * 隐藏软键盘
     */
    void hideKeyBords() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 标题栏返回
     */
    protected void onClickBackTitle() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Routes the back key through onClickBackTitle, so overriding that one method changes both
        // the title-bar back and the hardware back.
        onClickBackTitle();
    }

    @Override
    protected void onDestroy() {
        // Balances the registration in onCreate, so the bus no longer delivers events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
