/*
 * Logs a user in with a phone number and password and broadcasts the result. initData reads the
 * caller's type extra. The login button validates both fields and posts the phone, a fixed app
 * source and the MD5Utils value of the password to the login endpoint. On a 200 response,
 * onSucccess parses a UserInfo and stores its user id, token, phone and device token through
 * SPUtils. It then posts a MessageEvent carrying the user and a flag, opens MainActivity for type
 * 1, and closes this screen. The other click handlers toggle password visibility, clear the phone
 * field, or open the register or forgot-password screens.
 */
package com.cytaria.tw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytaria.tw.R;
import com.cytaria.tw.bean.UserInfo;
import com.cytaria.tw.utils.LogUtils;
import com.cytaria.tw.utils.MD5Utils;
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
 * 描述:登录界面
 * 类名:LogoActivity.java
 */

public class LogoActivity extends BaseActivity {

    @BindView(R.id.close_imag)
    ImageView closeImag;
    @BindView(R.id.hint_imag)
    ImageView hintImag;
    @BindView(R.id.phone_num_edit)
    EditText phoneNumEdit;
    @BindView(R.id.clear_imag)
    ImageView clearImag;
    @BindView(R.id.pwd_num_edit)
    EditText pwdNumEdit;
    @BindView(R.id.image_show_and_hide)
    ImageView imageShowAndHide;
    @BindView(R.id.logo_tv)
    TextView logoTv;
    @BindView(R.id.forget_pwd_tv)
    TextView forgetPwdTv;
    @BindView(R.id.register_account_tv)
    TextView registerAccountTv;
    /**
     * Toggled by showOrHidePass. It starts at 0, so the first tap switches the password to shown.
     */
    private int passStates = 0;//0:表示密码隐藏,1:表示密码不隐藏
    /**
     * type  1:登录后跳转到首页,2:把type放入登录通知
     */
    private int type = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logo;
    }

    @Override
    protected void initData() {
        // Read once here and consulted only after a successful login.
        type = getIntent().getIntExtra("type", -1);
    }

    @OnClick({R.id.close_imag, R.id.forget_pwd_tv, R.id.clear_imag, R.id.image_show_and_hide, R.id.logo_tv, R.id.register_account_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_imag:
                onBackPressed();
                break;
            case R.id.image_show_and_hide:
                //显示或隐藏密码
                showOrHidePass();
                break;
            case R.id.logo_tv:
                //登录按钮
                loginPhoneAndPass();
                break;
            case R.id.register_account_tv:
                //立即注册
                startActivity(new Intent(LogoActivity.this, RegisteredActivity.class).putExtra("mJumpType", 0));
                break;
            case R.id.forget_pwd_tv:
                //忘记密码
                startActivity(new Intent(LogoActivity.this, ForgetPasswordActivity.class));
                break;
            case R.id.clear_imag:
                // Clears only the phone field. The password stays as typed.
                phoneNumEdit.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * 描述:显示或隐藏密码
     */
    private void showOrHidePass() {
        /**
         * state：为0表示密码隐藏，为1表示密码不隐藏
         */
        passStates = passStates == 0 ? 1 : 0;
        // Example: passStates 0 becomes 1 on the first tap, so case 1 reveals the text and shows
        // the show icon. A second tap returns it to 0 and masks the text again.
        switch (passStates) {
            case 0:
                //隐藏密码
                pwdNumEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                imageShowAndHide.setImageResource(R.mipmap.hide);
                break;
            case 1:
                //显示密码
                pwdNumEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                imageShowAndHide.setImageResource(R.mipmap.show);
                break;
            default:
                break;
        }
    }

    /**
     * 描述:登录
     */
    private void loginPhoneAndPass() {
        // Both fields are trimmed, so leading or trailing spaces in the password are not part of
        // what gets hashed.
        String phone = phoneNumEdit.getText().toString().trim();
        String pass = pwdNumEdit.getText().toString().trim();
        // The phone is checked first. If both fields are wrong, only the phone message appears,
        // and in either case no request is sent.
        if (!StringUtils.isMobileNO(phone)) {
            ShowToast.Short("请输入正确手机号");
            return;
        } else if (StringUtils.isNullOrEmpty(pass)) {
            ShowToast.Short("请输入密码");
            return;
        }
        HttpUtils httpUtils = new HttpUtils(this, this, Task.loginPwd, true, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("phone", phone);
        parmars.put("appSource", 1);
        // Only the value returned by MD5Utils.getMd5Value is placed in the request, not the typed
        // text.
        parmars.put("password", MD5Utils.getMd5Value(pass));
        httpUtils.post(UrlConfig.loginPwd, parmars);
    }

    @Override
    public void onSucccess(int taskType, String... values) {
        super.onSucccess(taskType, values);
        if (taskType == Task.loginPwd) {
            // A non-200 response does nothing here, so the screen stays open for another attempt.
            if (200 == code) {
                // result is parsed only after super.onSucccess has run.
                UserInfo userInfo = gson.fromJson(result, UserInfo.class);
                SPUtils.putString("userId", userInfo.getUserId());//保存用户ID
                SPUtils.putString("userToken", userInfo.getUserToken());//保存用户Token
                SPUtils.putString("phone", userInfo.getPhone());//保存用户Phone
                SPUtils.putString("deviceToken", userInfo.getDeviceToken());//保存设备Token
                // Every event receiver gets the user object and the LoginActivity flag in this
                // bundle. Type 2 also adds the type.
                Bundle bundle = new Bundle();
                bundle.putSerializable("userInfo", userInfo);
                bundle.putString("flag", "LoginActivity");
                hideKeyBords();//隐藏软键盘
                LogUtils.d("登录成功的数据   " + type);
                // Example: type 1 opens MainActivity before the event is posted, and type 2 puts 2
                // into the bundle. Types 0 and 3, and any other value, add nothing beyond the
                // common event.
                switch (type) {
                    case 0:
                        break;
                    case 1:
                        //跳转到首页
                        startActivity(new Intent(this, MainActivity.class));
                        break;
                    case 2:
                        bundle.putInt("type", type);
                        break;
                    case 3:
                        break;
                    default:
                        break;
                }
                //发送登录通知
                EventBus.getDefault().post(new MessageEvent(bundle));
                // The screen closes after every successful login, whatever the type.
                finish();
            }
        }

    }

}
