/*
 * Lets a logged-in user change the password and shows the phone number saved in SPUtils. Each eye
 * icon switches its password field between masked and plain text. Confirming checks that both
 * fields hold text, then posts the user id, token and the MD5 digests of both passwords through
 * HttpUtils under Task.ChangePwd. The reply comes back to onSucccess, which uses the inherited
 * code field to decide whether to close the screen.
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
import com.cytaria.tw.utils.MD5Utils;
import com.cytaria.tw.utils.SPUtils;
import com.cytaria.tw.utils.ShowToast;
import com.cytaria.tw.utils.StringUtils;
import com.cytaria.tw.utils.http.HttpUtils;
import com.cytaria.tw.utils.http.Task;
import com.cytaria.tw.utils.http.UrlConfig;

import java.util.HashMap;

/**
 * 修改密码
 */

public class UpDateActivity  extends BaseActivity {

    @BindView(R.id.update_phone_num_tv)
    TextView updatePhoneNumTv;
    @BindView(R.id.oldpwd_num_edit)
    EditText oldpwdNumEdit;
    @BindView(R.id.image_show_old)
    ImageView imageShowOld;
    @BindView(R.id.newpwd_num_edit)
    EditText newpwdNumEdit;
    @BindView(R.id.image_show_newpwd)
    ImageView imageShowNewpwd;
    @BindView(R.id.hint_imag)
    ImageView hintImag;
    @BindView(R.id.updatepwd_ok_tv)
    TextView updatepwdOkTv;
    @BindView(R.id.close_forgetpwd_imag)
    ImageView closeForgetpwdImag;
    /**
     * showOrHidePassOld treats 0 as masked and 1 as plain text; it starts at 0, and each tap on
     * imageShowOld flips it.
     */
    private int passStates = 0;
    /**
     * Same 0/1 meaning as passStates, but for the new-password field and its icon; the two fields
     * toggle independently.
     */
    private int passStatesNew = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_pwd;
    }


    @Override
    protected void initData() {
        // WelcomeActivity's device login writes the "phone" key; if nothing was saved there, this
        // shows whatever SPUtils returns for a missing key.
        updatePhoneNumTv.setText(SPUtils.getString("phone"));
    }


    /**
     * One handler serves all four clickable views; the generated binding attaches it to each of
     * them.
     */
    @OnClick({R.id.image_show_old, R.id.image_show_newpwd, R.id.updatepwd_ok_tv, R.id.close_forgetpwd_imag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_show_old:
                showOrHidePassOld();
                break;
            case R.id.image_show_newpwd:
                showOrHidePassNew();
                break;
            case R.id.updatepwd_ok_tv:

                changePassword();
                break;
            case R.id.close_forgetpwd_imag:
              onBackPressed();
                break;
        }
    }

    //切换旧密码的明文/密文显示
    private void showOrHidePassOld() {
        // The state is flipped before the switch, so the first tap moves from 0 to 1 and shows the
        // old password in plain text.
        passStates = passStates == 0 ? 1 : 0;
        switch (passStates) {
            case 0:
                oldpwdNumEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                imageShowOld.setImageResource(R.mipmap.hide);
                break;

            case 1:
                oldpwdNumEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                imageShowOld.setImageResource(R.mipmap.show);
                break;

        }
    }
    //切换新密码的明文/密文显示
    private void showOrHidePassNew() {
        // Flipped before the switch in the same way as the old-password toggle.
        passStatesNew = passStatesNew == 0 ? 1 : 0;
        switch (passStatesNew) {
            case 0:
                newpwdNumEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                imageShowNewpwd.setImageResource(R.mipmap.hide);
                break;

            case 1:
                newpwdNumEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                imageShowNewpwd.setImageResource(R.mipmap.show);
                break;

        }
    }

    private void changePassword() {
        // Leading and trailing spaces are dropped before both the empty check and the hashing.
        String oldPwd = oldpwdNumEdit.getText().toString().trim();
        String newPwd = newpwdNumEdit.getText().toString().trim();

        // The old password is checked first, so if both fields are empty only the old-password
        // toast appears.
        if (StringUtils.isNullOrEmpty(oldPwd)) {
            ShowToast.Short("请输入登录旧密码");
            return;
        }
        if (StringUtils.isNullOrEmpty(newPwd)) {
            ShowToast.Short("请重新设置新的登录密码");
            return;
        }
        // Each confirm tap builds a new HttpUtils and parameter map and overwrites the inherited
        // fields.
        httpUtils = new HttpUtils(this, this, Task.ChangePwd, true, 4);
        parmars = new HashMap<>();
        parmars.put("userId", SPUtils.getString("userId"));
        parmars.put("userToken", SPUtils.getString("userToken"));
        // Neither password is sent as typed; both go out as MD5 digests of the trimmed text.
        parmars.put("oldPwd", MD5Utils.getMd5Value(oldPwd));
        parmars.put("newPwd", MD5Utils.getMd5Value(newPwd));
        httpUtils.post(UrlConfig.ChangePwd, parmars);

    }


    @Override
    public void onSucccess(int taskId, String... values) {
        // The base handler runs first, and code is read only after it; any value other than 200
        // leaves the screen open and shows no message from this method.
        super.onSucccess(taskId, values);
        if (taskId == Task.ChangePwd) {    //修改密码
            if (code == 200) {
                finish();
                ShowToast.Short("密码修改成功");
            }
        }
    }
}
