/*
 * Runs a wallet screen that shows the gold balance and an auto-buy switch, and links to the
 * payment and gold history screens. On start it posts a user-info request and sets the switch icon
 * from the locally saved value. When the reply arrives, onSucccess sets the balance and replaces
 * that value with the server's. Tapping the switch flips showGestureType, saves it under
 * "SetAutomaticPurchase", updates the icon and then posts the new value. Both requests are sent
 * only for a logged-in user.
 */
package com.cytaria.tw.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytaria.tw.R;
import com.cytaria.tw.bean.UserDataInfo;
import com.cytaria.tw.utils.LogUtils;
import com.cytaria.tw.utils.LoginUtil;
import com.cytaria.tw.utils.SPUtils;
import com.cytaria.tw.utils.SharedPreferencesUtil;
import com.cytaria.tw.utils.http.HttpUtils;
import com.cytaria.tw.utils.http.Task;
import com.cytaria.tw.utils.http.UrlConfig;

import java.util.HashMap;

public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.imag_left_back)
    ImageView imagLeftBack;
    @BindView(R.id.titile_name_tv)
    TextView titileNameTv;
    @BindView(R.id.relative_back_bg)
    RelativeLayout relativeBackBg;
    @BindView(R.id.gold_balance_tv)
    TextView goldBalanceTv;
    @BindView(R.id.top_up_tv)
    TextView topUpTv;
    @BindView(R.id.image_fingerprint)
    ImageView imageFingerprint;
    @BindView(R.id.line_fingerprint)
    LinearLayout lineFingerprint;
    @BindView(R.id.real_pay_recording)
    RelativeLayout realPayRecording;
    @BindView(R.id.real_gold_details)
    RelativeLayout realGoldDetails;


    /**
     * The auto-buy value: 0 shows the off icon and any other value shows the on icon.
     */
    private int showGestureType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initData() {
        relativeBackBg.setBackgroundColor(getResources().getColor(R.color.white));
        imagLeftBack.setImageResource(R.mipmap.left_gray);
        titileNameTv.setText("设置");
        titileNameTv.setTextColor(getResources().getColor(R.color.text_black));
        // The request is only started here. Its reply arrives after the local value below has been
        // applied, and then overrides it.
        UserDataOkgo();

        // The locally saved switch value drives the icon at first. A later 1010 response replaces
        // it with the server's value, icon and saved value included.
        showGestureType = SharedPreferencesUtil.getInstance().getInt("SetAutomaticPurchase", 0);
        showOrHideGestureByType();

    }

    @OnClick({R.id.imag_left_back, R.id.line_fingerprint, R.id.real_pay_recording, R.id.real_gold_details, R.id.top_up_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imag_left_back:
                onBackPressed();
                break;

            case R.id.line_fingerprint: //自动购买
                changeShowOrHideStates();

                break;

            case R.id.real_pay_recording://支付记录
                // Both record screens are the same activity. titleType 1 selects payments and 2
                // selects gold details, with titleName as the heading.
                startActivity(new Intent(this, GoldOrPayRecordingActivity.class).putExtra("titleName", "支付记录").putExtra("titleType", 1));
                break;
            case R.id.real_gold_details://金币明细
                startActivity(new Intent(this, GoldOrPayRecordingActivity.class).putExtra("titleName", "金币明细").putExtra("titleType", 2));
                break;
            case R.id.top_up_tv: //充值
                // A user who is not logged in gets nothing from this tap; unlike the switch, it
                // does not open a login screen.
                if (LoginUtil.isLogin()) {
                    startActivity(new Intent(this, OpenVipActivity.class));
                }
                break;
        }
    }

    /**
     * 设置自动购买章节接口
     */
    private void setAutomaticPurchaseOkGo(int mAutoBuy) {
        LogUtils.d("自动购买章节（0:不自动 1：自动）  " + mAutoBuy);
        String mUserId = SPUtils.getString("userId");

        HttpUtils httpUtils = new HttpUtils(this, this, Task.setAutomaticPurchase, false, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("userId", mUserId);
        parmars.put("autoBuy", mAutoBuy);

        // The reply's handler only logs on code 200 and changes no state. The switch shows the
        // value that was saved before this request was sent.
        httpUtils.post(UrlConfig.setAutomaticPurchase, parmars);

    }

    /**
     * 用户信息
     */
    public void UserDataOkgo() {
        //只有登录之后才去获取用户信息
        if (LoginUtil.isLogin()) {

            // Runs only for a logged-in user. The reply sets the balance and the auto-buy switch
            // in onSucccess under Task.UserInfo.
            HttpUtils httpUtils = new HttpUtils(this, this, Task.UserInfo, false, 4);
            HashMap<String, Object> parmars = new HashMap<>();
            parmars.put("userId", SPUtils.getString("userId"));
            httpUtils.post(UrlConfig.UserInfo, parmars);

        } else {
            LogUtils.d("用户信息BBBBB   " + SPUtils.getString("userId"));
        }

    }

    /**
     * 实现数据监听事件
     *
     * @param taskId
     * @param values
     */
    @Override
    public void onSucccess(int taskId, String... values) {
        super.onSucccess(taskId, values);
        switch (taskId) {
            case Task.setAutomaticPurchase://设置自动购买
                if (code == 200) {
                    LogUtils.d("设置自动购买章节:  " + result);

                }

                break;
            case Task.UserInfo://用户信息
                if (code == 200) {
                    UserDataInfo userDataInfo = gson.fromJson(result, UserDataInfo.class);
                    // The balance shown is the integral field of the reply.
                    goldBalanceTv.setText(String.valueOf(userDataInfo.getIntegral()));
                    boolean mIsBuy = false;
                    switch (userDataInfo.getIsVip()) {
                        case 0: //否
                            mIsBuy = false;
                            break;
                        case 1: //是

                            mIsBuy = true;
                            break;
                    }
                    // The server's autoBuy value replaces the local one and is saved, so the icon
                    // follows the server after each load.
                    showGestureType = userDataInfo.getAutoBuy();
                    SharedPreferencesUtil.getInstance().saveInt("SetAutomaticPurchase", showGestureType);
                    showOrHideGestureByType();
                }

                break;
        }

    }

    /**
     * 切换自动购买
     */
    private void changeShowOrHideStates() {
        // The switch flips between 0 and 1 and is saved locally only for a logged-in user; a user
        // who is not logged in is sent to log in and the setting stays as it was.
        //如果登录了就调用接口
        if (LoginUtil.isLogin()) { //账号登录
            // Any value other than 0 becomes 0, so a stored value such as 2 turns the switch off
            // on the first tap.
            showGestureType = showGestureType == 0 ? 1 : 0;
            SharedPreferencesUtil.getInstance().saveInt("SetAutomaticPurchase", showGestureType);
            LogUtils.d("是否登录  " + SPUtils.getString("userId"));

            // The icon changes before the request is sent, so the screen updates without waiting
            // for the server.
            showOrHideGestureByType();
            setAutomaticPurchaseOkGo(showGestureType);//1 自动、0 不自动
        } else {
            startActivity(new Intent(this, LogoActivity.class));
            LogUtils.d("是否登录222  " + SPUtils.getString("userId"));

        }

    }


    /**
     * 根据showGestureType切换开关图标
     */
    private void showOrHideGestureByType() {
        if (showGestureType == 0) {
            imageFingerprint.setImageResource(R.mipmap.off);
        } else {
            imageFingerprint.setImageResource(R.mipmap.on);
        }
    }
}
