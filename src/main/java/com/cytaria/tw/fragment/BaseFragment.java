/*
 * Passes the framework's inflater and container to a subclass hook and returns whatever view that
 * hook produced. It also serves as the OnRefresh network callback: it keeps the latest success's
 * code, message and result in fields and logs failures, while the three download callbacks do
 * nothing.
 */
package com.cytaria.tw.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.cytaria.tw.utils.LogUtils;
import com.cytaria.tw.utils.http.HttpUtils;
import com.cytaria.tw.utils.http.OnRefresh;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * 所有Fragment的基类: 子类在onCreateView(Bundle)里调用setContentView, 之后绑定视图并执行initData
 */
public abstract class BaseFragment extends Fragment implements OnRefresh {

    /* 标题栏顶部状态栏占位 */
    View title_null;
    protected HttpUtils httpUtils;
    protected HashMap<String, Object> parmars;
    protected Gson gson = new Gson();
    /**
     * Set by onSucccess from the first three callback values, and overwritten on each success.
     */
    protected int code;
    protected String message;
    protected String result;
    private LayoutInflater inflater;
    private ViewGroup container;
    private View contentView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Saved first, because setContentView needs them and runs inside the hook called next.
        this.inflater = inflater;
        this.container = container;
        onCreateView(savedInstanceState);
        // Null if the subclass never called setContentView, which leaves the fragment without a
        // view.
        return contentView;
    }

    protected void onCreateView(Bundle savedInstanceState) {
    }

    protected void setContentView(int layoutResId) {
        // attachToRoot is false because the framework attaches the returned view to container
        // itself; container only supplies the layout params.
        contentView = inflater.inflate(layoutResId, container, false);
        // Binding comes before initData so that bound fields are already set when initData runs.
        ButterKnife.bind(this, contentView);
        initData();
    }

    protected abstract void initData();

    /**
     * 标题栏顶部占位的高度设为状态栏高度, type为所在的底部标签
     */
    void showHeadRightType(int type) {
        LogUtils.d("showHeadRightType " + type);
        // The dimen is looked up by name. A result of 0 means the platform has no such resource,
        // and the placeholder keeps its height; a null title_null is skipped as well.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0 && title_null != null) {
            ViewGroup.LayoutParams params = title_null.getLayoutParams();
            params.height = getResources().getDimensionPixelSize(resourceId);
            title_null.setLayoutParams(params);
        }
    }

    @Override
    public void onSucccess(int taskId, String... values) {
        // values needs at least three entries, and values[0] must be an integer string, or this
        // throws.
        code = Integer.parseInt(values[0]);
        message = values[1];
        result = values[2];
    }

    @Override
    public void onFail(int taskId, String... values) {
        // Only the first value is logged.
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

}
