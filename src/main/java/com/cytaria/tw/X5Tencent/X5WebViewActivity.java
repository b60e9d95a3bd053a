/*
 * Shows one web page in an X5WebView under a white title bar. start() packs the URL, an integer
 * tag and a title into intent extras, and initData reads them back, sets the title, loads the URL
 * and installs a chrome client that drives the progress bar. The browser button hands the same URL
 * to an external viewer, while the back icon goes through onBackPressed. Leaving by the title back
 * action posts an EventBus MessageEvent whose bundle depends on the tag. On destroy the web view
 * is hidden and destroyed 500 ms later.
 */
package com.cytaria.tw.X5Tencent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytaria.tw.R;
import com.cytaria.tw.activity.BaseActivity;
import com.cytaria.tw.utils.LogUtils;
import com.cytaria.tw.utils.event.MessageEvent;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;

/**
 * 腾讯x5浏览器
 */

public class X5WebViewActivity extends BaseActivity {

    @BindView(R.id.browser_tv)
    TextView browserTv;
    @BindView(R.id.imag_left_back)
    ImageView imagLeftBack;
    @BindView(R.id.titile_name_tv)
    TextView titileNameTv;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar;
    @BindView(R.id.id_wv_webview)
    X5WebView mWebView;
    @BindView(R.id.relative_back_bg)
    RelativeLayout relativeBackBg;

    /**
     * Filled once in initData from the extras "name_title" and "my_url"; mUrl is reused by the
     * browser button.
     */
    private String mTitleName, mUrl;
    private int mIntentTag;
    /**
     * Message codes for mHandler: only MSG_TIMEOUT has a case, which finishes the activity, and
     * MSG_QUERY falls to the default branch.
     */
    private static final int MSG_TIMEOUT = 0;
    private static final int MSG_QUERY = 1;
    public static boolean isWxpay = false;

    /**
     * Created at field init, so it uses the main thread's looper; onResume and onPause schedule
     * and drop MSG_QUERY on it.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TIMEOUT:
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_x5_web_view;
    }

    @Override
    protected void initData() {
        relativeBackBg.setBackgroundColor(getResources().getColor(R.color.white));
        imagLeftBack.setImageResource(R.mipmap.left_gray);
        titileNameTv.setTextColor(getResources().getColor(R.color.text_black));
        // The keys read here must match those written by start(); Bundle.getInt gives 0 when
        // "mIntentTag" is absent, which matches neither case in onClickBackTitle.
        Bundle mBundle = getIntent().getExtras();
        mTitleName = mBundle.getString("name_title");
        mUrl = mBundle.getString("my_url");
        mIntentTag = mBundle.getInt("mIntentTag");
        titileNameTv.setText(mTitleName);
        loadUrl(mUrl);
        initWebChromeClient();
    }

    /**
     * Both bound views route here through the binding's listeners; the id picks the action.
     */
    @OnClick({R.id.browser_tv, R.id.imag_left_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imag_left_back:
                onBackPressed();
                break;
            case R.id.browser_tv:
                // An ACTION_VIEW intent with the page URL lets the system choose an app registered
                // for that scheme.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(mUrl));
                startActivity(intent);
                break;
        }
    }

    /**
     * Progress 100 hides the bar; any other value shows it, e.g. 40 shows the bar at 40.
     */
    private void initWebChromeClient() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String mTitle) {
                super.onReceivedTitle(view, mTitle);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsgs) {
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            }

            // Returning true tells the WebView this client has taken the file chooser request, so
            // no default chooser is shown.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return true;
            }
        });
    }

    /**
     * Gates the delayed MSG_QUERY: only when true does onResume post it, 5000 ms later.
     */
    private boolean isQuery = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (isQuery) {
            mHandler.sendEmptyMessageDelayed(MSG_QUERY, 5000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops a pending MSG_QUERY so it cannot be delivered while paused; onResume posts it
        // again if needed.
        if (mHandler.hasMessages(MSG_QUERY)) {
            mHandler.removeMessages(MSG_QUERY);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate; until then every @BindView field is null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        LogUtils.d("onDestroy");
        if (mWebView != null) {

            // Zoom controls are switched on and the view hidden before the deferred destroy.
            mWebView.getSettings().setBuiltInZoomControls(true);
            mWebView.setVisibility(View.GONE);

            // The zoom controls timeout is only read and logged here.
            long timeout = ViewConfiguration.getZoomControlsTimeout();
            Log.i("time==", timeout + "");
            // 延迟销毁 WebView (kept in a local: unbind in super.onDestroy nulls the field)
            final X5WebView webView = mWebView;
            // The destroy runs 500 ms after this point on the main looper, after super.onDestroy
            // has already returned.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    webView.destroy();

                }
            }, 500);
        }

        super.onDestroy();

    }

    private void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    /**
     * Tag 1001 sends index 0 and flag "X5WebViewActivity", 1002 sends only flag
     * "X5WebViewActivity_reg", and any other tag posts an empty bundle; the base behaviour then
     * runs.
     */
    @Override
    protected void onClickBackTitle() {
        Bundle mbundle = new Bundle();
        switch (mIntentTag) {
            case 1001:
                mbundle.putInt("index", 0);
                mbundle.putString("flag", "X5WebViewActivity");
                break;
            case 1002:
                mbundle.putString("flag", "X5WebViewActivity_reg");
                break;
        }
        EventBus.getDefault().post(new MessageEvent(mbundle));
        super.onClickBackTitle();
    }

    /**
     * Builds the extras initData expects; no FLAG_ACTIVITY_NEW_TASK is added, so the context
     * should be an Activity.
     */
    public static void start(Context context, String myUrl, int intentTag, String title) {
        Intent intent = new Intent(context, X5WebViewActivity.class);
        Bundle mbundle = new Bundle();
        mbundle.putString("my_url", myUrl);
        mbundle.putInt("mIntentTag", intentTag);
        mbundle.putString("name_title", title);
        intent.putExtras(mbundle);
        context.startActivity(intent);
    }
}
