/*
 * Runs a screen for registering an account or binding a phone number, and the launch extra picks
 * the title and whether the user id is shown. initData also makes two fixed ranges of the
 * agreement text tappable, and each range opens a web page built from a stored URL and the stored
 * app name. Taps reach onViewClicked, which flips the agreement and password-visibility state
 * fields or runs registUser. registUser checks the phone and password locally, then posts a
 * registration request whose reply comes back through onSucccess. On code 200, onSucccess parses
 * the user info, stores its identifiers, opens MainActivity, posts a MessageEvent carrying the
 * user info and finishes.
 */
package com.cytaria.tw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytaria.tw.R;
import com.cytaria.tw.X5Tencent.X5WebViewActivity;
import com.cytaria.tw.bean.UserInfo;
import com.cytaria.tw.utils.AppUtils;
import com.cytaria.tw.utils.LogUtils;
import com.cytaria.tw.utils.MD5Utils;
import com.cytaria.tw.utils.PhoneInfoUtils;
import com.cytaria.tw.utils.SPUtils;
import com.cytaria.tw.utils.ShowToast;
import com.cytaria.tw.utils.StringUtils;
import com.cytaria.tw.utils.event.MessageEvent;
import com.cytaria.tw.utils.http.HttpUtils;
import com.cytaria.tw.utils.http.Task;
import com.cytaria.tw.utils.http.UrlConfig;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * The annotated fields are filled by RegisteredActivity_ViewBinding and are only usable between
 * bind and unbind.
 */
public class RegisteredActivity extends BaseActivity {

    @BindView(R.id.close_register_imag)
    ImageView closeRegisterImag;
    @BindView(R.id.register_phone_num_edit)
    EditText registerPhoneNumEdit;
    @BindView(R.id.register_clear_imag1)
    ImageView registerClearImag1;
    @BindView(R.id.register_pwd_num_edit)
    EditText registerPwdNumEdit;
    @BindView(R.id.image_show_and_hide)
    ImageView imageShowAndHide;
    @BindView(R.id.hint_imag)
    ImageView hintImag;
    @BindView(R.id.register_ok_tv)
    TextView registerOkTv;
    @BindView(R.id.register_protocol_imag)
    ImageView registerProtocolImag;
    @BindView(R.id.register_protocol_tv)
    TextView registerProtocolTv;
    @BindView(R.id.register_title_name_tv)
    TextView registerTitleNameTv;
    @BindView(R.id.mUserId_tv)
    TextView mUserIdTv;

    /**
     * Starts at 0, so the agreement counts as accepted until the user taps the box; registUser
     * refuses only when the value is 1.
     */
    private int serviceStates = 0; //0勾选   1未勾选

    /**
     * Starts at 0 to match a hidden password, so the first tap sets 1 and shows plain text.
     */
    private int passStates = 0; //0 显示小眼睛 1显示密码

    private int totalTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registered;
    }

    private int isFirst=0;
    @Override
    protected void initData() {
        initCode();
    }

    private void initCode() {

        // mJumpType: 0为注册，1为绑定
        int mJumpType = getIntent().getIntExtra("mJumpType", -1);
        // Any other value, including the -1 default when the extra is absent, leaves the title and
        // the id label as the layout defines them.
        if (mJumpType == 0) {
            registerTitleNameTv.setText("注册账户");
            mUserIdTv.setVisibility(View.GONE);
        } else if (mJumpType == 1) {
            mUserIdTv.setVisibility(View.VISIBLE);
            // Reads the userId that onSucccess stores after a successful registration.
            mUserIdTv.setText("ID:" + SPUtils.getString("userId"));
            registerTitleNameTv.setText("账户手机号绑定");
        }

        //1. 协议的字体颜色的
        String protocolStr = getString(R.string.protocol_tv);
        String appName = getString(R.string.app_name);
        // Saved so the span click handlers can read the name back when building their page URLs.
        SPUtils.putString("appName", appName);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(protocolStr);
        UserAgreementSpan userAgreementSpan = new UserAgreementSpan();
        // The offsets 11 to 15 and 16 to 20 are fixed character positions in the protocol_tv
        // string. If that text is shortened, translated or reworded, the offsets must still fall
        // inside it, or setSpan throws IndexOutOfBoundsException.
        spannableStringBuilder.setSpan(userAgreementSpan, 11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        PrivacyPolicySpan privacyPolicySpan = new PrivacyPolicySpan();
        spannableStringBuilder.setSpan(privacyPolicySpan, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        registerProtocolTv.setText(spannableStringBuilder);
        // Without this movement method the spans still draw in their color but never receive taps.
        registerProtocolTv.setMovementMethod(LinkMovementMethod.getInstance());    //响应点击事件的
    }

    //设置字体可点击
    private class UserAgreementSpan extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(RegisteredActivity.this.context.getResources().getColor(R.color.orange));      //设置文字颜色
            ds.setUnderlineText(false);      //设置下划线
        }

        @Override
        public void onClick(@NonNull View widget) {
            String protectUserUrl = SPUtils.getString("protectUserUrl");
            String appName = SPUtils.getString("appName");
            // Given a stored URL U and the name N, the page opened is "U?name=N", with request
            // code 1002. An empty stored URL still produces "?name=N".
            X5WebViewActivity.start(RegisteredActivity.this, protectUserUrl + "?name=" + appName, 1002, "用户协议");
        }
    }

    //设置字体可点击
    private class PrivacyPolicySpan extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(RegisteredActivity.this.context.getResources().getColor(R.color.orange));      //设置文字颜色
            ds.setUnderlineText(true);      //设置下划线
        }

        @Override
        public void onClick(@NonNull View widget) {
            String protectSecretUrl = SPUtils.getString("protectSecretUrl");
            String appName = SPUtils.getString("appName");
            X5WebViewActivity.start(RegisteredActivity.this, protectSecretUrl + "?name=" + appName, 1002, "隐私协议");
        }

    }


    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        "X5WebViewActivity_reg".equals(bundle.getString("flag"));
    }

    /**
     * register_protocol_tv is listed but has no case, so a tap on that text outside the two spans
     * does nothing here. Taps inside the spans are handled by LinkMovementMethod.
     */
    @OnClick({R.id.close_register_imag, R.id.register_ok_tv, R.id.register_clear_imag1, R.id.image_show_and_hide, R.id.register_protocol_imag, R.id.register_protocol_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_register_imag://关闭当前界面
                onBackPressed();
                break;
            case R.id.register_clear_imag1://注册清除
                // The text is only reset when the field holds something.
                if (!StringUtils.isNullOrEmpty(registerPhoneNumEdit.getText().toString()))
                    registerPhoneNumEdit.setText("");
                break;
            case R.id.register_ok_tv://注册确认
                registUser();
                break;
            case R.id.register_protocol_imag:
                LogUtils.d("协议勾选  AAAA  " + serviceStates);
                changeSelectService();
                break;
            case R.id.image_show_and_hide:
                showOrHidePass();
                break;
        }
    }

    //服务协议勾选切换
    private void changeSelectService() {
        // The state is flipped first, so the image always shows the new state: 0 shows the
        // selected icon and 1 shows the gray one.
        this.serviceStates = serviceStates == 0 ? 1 : 0;
        switch (serviceStates) {
            case 0: //0勾选   1未勾选
                registerProtocolImag.setImageResource(R.mipmap.selected);
                break;
            case 1: //0勾选   1未勾选
                registerProtocolImag.setImageResource(R.mipmap.selected_gray);
                break;
        }
    }


    private void showOrHidePass() {
        // State 1 swaps in HideReturnsTransformationMethod, which shows the typed characters.
        // State 0 puts the password mask back.
        this.passStates = passStates == 0 ? 1 : 0;
        switch (passStates) {
            case 0://0 显示小眼睛 1显示密码
                registerPwdNumEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                imageShowAndHide.setImageResource(R.mipmap.hide);
                break;
            case 1://0 显示小眼睛 1显示密码
                registerPwdNumEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                imageShowAndHide.setImageResource(R.mipmap.show);
                break;
        }
    }

    //注册账户
    private void registUser() {
        // Both values are trimmed, so spaces at either end count neither toward the length limit
        // nor toward the letter-and-digit check.
        String phone = registerPhoneNumEdit.getText().toString().trim();
        String passWord = registerPwdNumEdit.getText().toString().trim();

        // The checks run in a fixed order, and only the first failing one shows its toast; nothing
        // is sent until all of them pass.
        if (!StringUtils.isMobileNO(phone)) {
            ShowToast.Short("请输入正确手机号");
            return;
        }

        if (StringUtils.isNullOrEmpty(passWord)) {
            ShowToast.Short("请输入密码");
            return;
        }
        if (!StringUtils.isLetterDigit(passWord)) {
            ShowToast.Short("密码必须包含字母和数字");
            return;
        }

        // The limit is on the trimmed length: "abc12345" has 8 characters and passes, while
        // "abc1234" has 7 and is rejected.
        if (passWord.length() < 8 || passWord.length() > 16) {
            ShowToast.Short("密码长度必须在8~16位之间");
            return;
        }

        if (serviceStates == 1) {
            ShowToast.Short("请勾选同意并阅读服务选项");
            return;
        }

        String MacUUID = PhoneInfoUtils.getDeviceIdUtil(this);
        // A missing device id is sent as an empty string, so the "mac" key is always present in
        // the request.
        if (StringUtils.isNullOrEmpty(MacUUID))
            MacUUID = "";
        // The task id RegisteredPWD is what onSucccess later compares against to recognise this
        // request's reply.
        HttpUtils httpUtils = new HttpUtils(this, this, Task.RegisteredPWD, true, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("phone", phone);
        parmars.put("channelNo", AppUtils.getMetaValue("UMENG_CHANNEL", this));
        parmars.put("appSource", 1);
        // The server receives the value returned by MD5Utils.getMd5Value, not the typed password.
        parmars.put("password", MD5Utils.getMd5Value(passWord));
        parmars.put("mac", MacUUID);
        parmars.put("inviteCode", "");
        httpUtils.post(UrlConfig.RegisteredPWD, parmars);
    }

    @Override
    public void onSucccess(int taskId, String... values) {
        super.onSucccess(taskId, values);
        // Any code other than 200 shows the server's message and stops, whatever the task.
        if (code != 200) {
            ShowToast.Short(message);
            return;
        }

        if (taskId == Task.RegisteredPWD) {//注册
            LogUtils.d("注册用户");
            hideKeyBords();
            // The reply body must deserialize into UserInfo; its id, token, phone and device token
            // are stored for later screens.
            UserInfo userInfo = gson.fromJson(result, UserInfo.class);
            SPUtils.putString("userId", userInfo.getUserId());
            SPUtils.putString("userToken", userInfo.getUserToken());
            SPUtils.putString("phone", userInfo.getPhone());
            SPUtils.putString("deviceToken", userInfo.getDeviceToken());
            Bundle bundle = new Bundle();
            bundle.putSerializable("userInfo", userInfo);
            // The "RegisteredActivity" flag lets subscribers tell this event apart from others
            // carrying a Bundle.
            bundle.putString("flag", "RegisteredActivity");
            // MainActivity is started before the event is posted and before this screen finishes,
            // so a subscriber there can receive the user info.
            startActivity(new Intent(RegisteredActivity.this, MainActivity.class));
            EventBus.getDefault().post(new MessageEvent(bundle));
            hideKeyBords();
            finish();
            ShowToast.Short("注册成功！");

        }
    }

}
