/*
 * Lets a user reset a forgotten password with a phone number, an SMS code and a new password. The
 * captcha label doubles as the countdown display. initCode resumes a countdown held by
 * MyRegosterThreadUtil, and a successful SMS request starts a new 60-step one. Taps arrive through
 * onViewClicked, which checks input before sending the code request or the reset request. Both
 * replies come back through onSucccess, keyed by task id, while passStates tracks whether the
 * new-password field shows plain text.
 */
package com.cytaria.tw.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytaria.tw.R;
import com.cytaria.tw.utils.LogUtils;
import com.cytaria.tw.utils.MD5Utils;
import com.cytaria.tw.utils.MyRegosterThreadUtil;
import com.cytaria.tw.utils.ShowToast;
import com.cytaria.tw.utils.StringUtils;
import com.cytaria.tw.utils.http.HttpUtils;
import com.cytaria.tw.utils.http.Task;
import com.cytaria.tw.utils.http.UrlConfig;

import java.util.HashMap;

/**
 * 忘记密码界面
 */
public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.close_forgetpwd_imag)
    ImageView closeForgetpwdImag;
    @BindView(R.id.forgetpwd_phone_num_edit)
    EditText forgetpwdPhoneNumEdit;
    @BindView(R.id.forgetpwd_clear_imag1)
    ImageView forgetpwdClearImag1;
    @BindView(R.id.forgetpwd_captcha_edit)
    EditText forgetpwdCaptchaEdit;
    @BindView(R.id.forgetpwd_captcha_tv)
    TextView forgetpwdCaptchaTv;
    @BindView(R.id.forgetpwd_num_edit)
    EditText forgetpwdNumEdit;
    @BindView(R.id.image_show_and_hide_forgetpwd)
    ImageView imageShowAndHideForgetpwd;
    @BindView(R.id.hint_imag)
    ImageView hintImag;
    @BindView(R.id.forgetpwd_ok_tv)
    TextView forgetpwdOkTv;
    private int passStates = 0;//密码显示状态，0隐藏，1显示
    /**
     * Copied from MyRegosterThreadUtil's static totalTime when a countdown is resumed.
     */
    private int totalTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initData() {
        initCode();
    }

    private void initCode() {
        // A non-null instance means a countdown exists; its static totalTime is passed back to
        // getIntance with this screen's label so the countdown continues here, and the default
        // label is shown otherwise or if that throws.
        if (MyRegosterThreadUtil.getMyRegosterThreadUtil() != null) {
            try {
                totalTime = MyRegosterThreadUtil.totalTime;
                LogUtils.e(">>>RegisterActivity>>totalTime>>>" + totalTime);
                MyRegosterThreadUtil.getIntance(this, forgetpwdCaptchaTv, totalTime).diminishing();
            } catch (Exception e) {
                forgetpwdCaptchaTv.setText("获取验证码");
            }
        } else {
            forgetpwdCaptchaTv.setText("获取验证码");
        }
    }


    @OnClick({R.id.close_forgetpwd_imag,R.id.forgetpwd_clear_imag1,R.id.forgetpwd_captcha_tv,R.id.image_show_and_hide_forgetpwd,R.id.forgetpwd_ok_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_forgetpwd_imag:
                onBackPressed();
                break;
            case R.id.forgetpwd_clear_imag1:
                forgetpwdPhoneNumEdit.setText("");
                break;
            case R.id.forgetpwd_captcha_tv:
                getForgetCode();//获取短信验证码
                break;
            case R.id.image_show_and_hide_forgetpwd://密码是否显示的点击
                showOrHidePass();
                break;
            case R.id.forgetpwd_ok_tv://重置密码
                resetPass();
                break;
            default:
                break;
        }
    }

    private void showOrHidePass() {
        // The state flips before it is applied: from 0 it becomes 1, so the first tap shows the
        // password in plain text and the next hides it again.
        passStates = (passStates == 0) ? 1 : 0;
        switch (passStates) {
            case 0://隐藏密码
                forgetpwdNumEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                imageShowAndHideForgetpwd.setImageResource(R.mipmap.hide);//密文
                break;
            case 1://显示密码
                forgetpwdNumEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                imageShowAndHideForgetpwd.setImageResource(R.mipmap.show);//明文
                break;
        }
    }


    private void resetPass() {//重置密码
        // Each field is trimmed, so a password made only of spaces counts as empty.
        String phone = forgetpwdPhoneNumEdit.getText().toString().trim();
        String code = forgetpwdCaptchaEdit.getText().toString().trim();
        String pass = forgetpwdNumEdit.getText().toString().trim();
        // Checks run phone, then code, then password; the first to fail shows its toast and no
        // request is sent.
        if (!StringUtils.isMobileNO(phone)) {
            ShowToast.Short("请输入正确手机号");
            return;
        }
        if (StringUtils.isNullOrEmpty(code)) {
            ShowToast.Short("请输入短信验证码");
            return;
        }
        if (StringUtils.isNullOrEmpty(pass)) {
            ShowToast.Short("请输入密码");
            return;
        }
        HttpUtils httpUtils = new HttpUtils(this, this, Task.RecoverPwd, true, 4);
        //设置参数
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("phone", phone);
        parmars.put("code", code);
        // The new password goes through MD5Utils.getMd5Value before sending, while phone and code
        // are sent as typed minus surrounding spaces.
        parmars.put("password", MD5Utils.getMd5Value(pass));
        //添加请求接口
        httpUtils.post(UrlConfig.RecoverPwd, parmars);
    }

    private void getForgetCode() {//获取短信验证码
        String phone = forgetpwdPhoneNumEdit.getText().toString().trim();
        // Only the phone is checked here; it is the reply to this request that starts the
        // countdown.
        if (!StringUtils.isMobileNO(phone)) {
            ShowToast.Short("请输入正确手机号！");
            return;
        }

        HttpUtils httpUtils = new HttpUtils(this, this, Task.RecoverPwdSmsCode, true, 4);
        //设置参数
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("phone", phone);
        //添加请求接口
        httpUtils.post(UrlConfig.RecoverPwdSmsCode, parmars);
    }

    @Override
    public void onSucccess(int taskId, String... values) {
        super.onSucccess(taskId, values);

        switch (taskId) {
            case Task.RecoverPwdSmsCode:
                // The inherited code field carries the reply status, and 200 means the server
                // accepted the request.
                if (code == 200) {
                    ShowToast.Short("短信验证码发送成功");
                    // A fresh 60-step countdown starts on the captcha label only after the server
                    // confirms the SMS was sent.
                    MyRegosterThreadUtil.getIntance(this, forgetpwdCaptchaTv, 60).diminishing();
                } else {
                    // Any other status shows the inherited server message.
                    ShowToast.Short(message);
                }
                break;
            case Task.RecoverPwd:
                // A non-200 reset reply is ignored here, so the screen stays open with no toast
                // from this method.
                if (code == 200) {
                    ShowToast.Short("密码重置成功，请重新登录");
                    finish();
                }
                break;
        }
    }
}
