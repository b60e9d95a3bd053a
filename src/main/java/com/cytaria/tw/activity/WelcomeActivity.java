/*
 * Splash screen that sends several background requests while a three-second countdown runs, then
 * opens MainActivity. initData reads a saved flag to detect the first launch. It logs the device
 * in when no user id is stored and the "SetUpUnLogin" value is not 1, and requests app
 * configuration, banner and cartoon-type data on every launch. Install details are sent only on
 * the first launch. Replies reach onSucccess by task id, and successful results are saved to
 * SPUtils or static Constants fields. The countdown opens MainActivity when it ends, whether or
 * not the replies have arrived.
 */
package com.cytaria.tw.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;

import com.cytaria.tw.R;
import com.cytaria.tw.bean.UserInfo;
import com.cytaria.tw.utils.AppUtils;
import com.cytaria.tw.utils.Constants;
import com.cytaria.tw.utils.LogUtils;
import com.cytaria.tw.utils.PhoneInfoUtils;
import com.cytaria.tw.utils.SPUtils;
import com.cytaria.tw.utils.SharedPreferencesUtil;
import com.cytaria.tw.utils.StringUtils;
import com.cytaria.tw.utils.http.HttpUtils;
import com.cytaria.tw.utils.http.Task;
import com.cytaria.tw.utils.http.UrlConfig;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开屏页面
 */
public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.count_down_tv)
    TextView count_down_tv;


    /**
     * True until the countdown starts, so initData starts only one timer; onFinish sets it back to
     * true.
     */
    private boolean isShowTime = true;
    private DownTimer timer = null;
    private  int isFirst = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }


    @Override
    protected void initData() {
        boolean isFistLoad  = true;
        if (SharedPreferencesUtil.getInstance().getInt("isFistLoad", -1) == -1) {
            isFistLoad  = true;
        }else{
            isFistLoad  = false;
        }

        String mUserId= SPUtils.getString("userId");
        LogUtils.d( "是的点击退出登录   "+ SPUtils.getInt("SetUpUnLogin")+"    "+mUserId);
        // Both conditions must hold: the "SetUpUnLogin" value is not 1 and no userId is stored. A
        // device that already has an id is never logged in again from here.
        if (SPUtils.getInt("SetUpUnLogin")!=1){
            if (StringUtils.isNullOrEmpty(mUserId)){
                OkGOMacLoginApp();
            }
        }
        // These three requests go out on every launch, whatever the login and first-launch state.
        AppConfiguration();
        getOkGoBanner();
        getOkGoHomeCartoonType();

        if (isFistLoad) {
            installConfig();
        }

        if (isShowTime) {
            // 3000 ms in total with a tick every 1000 ms; onTick shows whole seconds left, rounded
            // down, so 2400 ms shows as "2s".
            timer = new DownTimer(3000, 1000);
            timer.start();  //倒计时实现
            isShowTime = false;
        }
        // Saved only after the first-launch check has been read and installConfig called, so the
        // first run still sends its install request.
        SharedPreferencesUtil.getInstance().saveInt("isFistLoad",1);




    }

    /**
     * app配置信息
     */
    private void AppConfiguration() {
        LogUtils.d("app配置信息 1111111111111  ");
        // Reuses the inherited httpUtils and parmars fields, which installConfig and
        // OkGOMacLoginApp also overwrite later in the same initData.
        httpUtils = new HttpUtils(this, this, Task.AppConfiguration, false, 4);
        parmars = new HashMap<>();
        httpUtils.post(UrlConfig.AppConfiguration, parmars);
    }

    /**
     * 首页Banner
     */
    private void getOkGoBanner() {
        // Uses a local HttpUtils and map, so the inherited fields are left untouched.
        HttpUtils httpUtils = new HttpUtils(this, this, Task.BannerHome, false, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("appType", 1);
        httpUtils.post(UrlConfig.BannerHome, parmars);
    }

    /**
     * 首页分类 动画类型
     */
    private void getOkGoHomeCartoonType() {
        HttpUtils httpUtils = new HttpUtils(this, this, Task.HomeCartoonType, false, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        httpUtils.post(UrlConfig.HomeCartoonType, parmars);
    }

    /**
     * 安装启动配置信息
     */
    private void installConfig() {
        String MacUUID = PhoneInfoUtils.getDeviceIdUtil(this);
        LogUtils.d("设备唯一标识  7BBBB767D12B1DF0ADD13E886EBEF238F198C280    " + MacUUID);
        if (StringUtils.isNullOrEmpty(MacUUID)) {
            // A null or empty device id becomes an empty string, so the "mac" key is always sent.
            MacUUID = "";
        }
        String appVersion = AppUtils.getVersionName(this);
        httpUtils = new HttpUtils(this, this, Task.install, false, 4);
        parmars = new HashMap<>();
        parmars.put("channelNo", AppUtils.getMetaValue("UMENG_CHANNEL", this));
        parmars.put("version", appVersion);

        parmars.put("appSource", 1);
        parmars.put("mac", MacUUID);
        httpUtils.post(UrlConfig.install, parmars);
    }

    /**
     * 设备统一注册登录
     */
    private void OkGOMacLoginApp() {
        String MacUUID = PhoneInfoUtils.getDeviceIdUtil(this);
        if (StringUtils.isNullOrEmpty(MacUUID)) {
            MacUUID = "";
        }
        httpUtils = new HttpUtils(this, this, Task.setMacLoginApp, false, 4);
        parmars = new HashMap<>();
        parmars.put("channelNo", AppUtils.getMetaValue("UMENG_CHANNEL", this));


        parmars.put("appSource", 1);
        parmars.put("mac", MacUUID);
        httpUtils.post(UrlConfig.setMacLoginApp, parmars);
    }


    @Override
    public void onSucccess(int taskId, String... values) {
        // The base handler runs first; code and result are inherited fields read after it.
        super.onSucccess(taskId, values);
        switch (taskId) {

            case Task.setMacLoginApp:                        // 设备统一注册登录
                if (code == 200) {
                    LogUtils.d("设备注册登录   "+result);

                    // These keys are the ones UpDateActivity reads later for userId, userToken and
                    // phone.
                    UserInfo userInfo = gson.fromJson(result, UserInfo.class);
                    SPUtils.putString("userId", userInfo.getUserId());
                    SPUtils.putString("userToken", userInfo.getUserToken());
                    SPUtils.putString("phone", userInfo.getPhone());
                    SPUtils.putString("deviceToken", userInfo.getDeviceToken());
                }
                break;
            case Task.AppConfiguration:                        // app配置信息
                if (code == 200) {
                    // A missing key throws JSONException, which is caught. Keys saved before it
                    // stay saved; for example, if appPayTrustUrl is absent, the first three are
                    // stored but Constants.APPConfiguration is not set.
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        String imgBaseUrl = jsonObject.getString("imgBaseUrl");
                        String protectUserUrl = jsonObject.getString("protectUserUrl");
                        String protectSecretUrl = jsonObject.getString("protectSecretUrl");
                        SPUtils.putString("ImgBaseUrl", imgBaseUrl);
                        SPUtils.putString("protectUserUrl", protectUserUrl);
                        SPUtils.putString("protectSecretUrl", protectSecretUrl);
                        SPUtils.putString("appPayTrustUrl", jsonObject.getString("appPayTrustUrl"));
                        Constants.APPConfiguration = result;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
                break;


            case Task.BannerHome:                        // 首页Banner
                if (code == 200) {
                    // The raw JSON text is stored in a static field without being parsed here.
                    Constants.MAIN_Banner_JSON = result;
                }
                break;
            case Task.HomeCartoonType:                        // 首页分类 动画类型
                if (code == 200) {
                    Constants.MAIN_HomeCartoonType_JSON = result;
                }
                break;

        }
    }

    private class DownTimer extends CountDownTimer {

        public DownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Colour and text are set on every tick, starting from the first tick that
            // CountDownTimer fires at start.
            count_down_tv.setTextColor(getResources().getColor(R.color.white));
            count_down_tv.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            isShowTime = true;
            count_down_tv.setText("0s");
            // goToHome finishes the splash screen, so pressing back in MainActivity does not
            // return here.
            goToHome();

        }
    }

    @Override
    protected void onDestroy() {
        // A splash left before the countdown ends opens nothing later.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void goToHome() {

        // finish triggers onDestroy, which calls cancel on a timer that has already finished.
        Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

}
