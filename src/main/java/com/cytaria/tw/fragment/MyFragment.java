/*
 * Shows the signed-in user's profile on the "me" page and sends each row tap to another screen.
 * initData, and onResume while the fragment is visible, call UserDataOkgo. When LoginUtil reports
 * a login it posts a UserInfo request; otherwise it resets the page to the logged-out state. The
 * reply arrives in onSucccess, which parses it with gson, saves the name, VIP flag and due time
 * through SPUtils, and passes the object to showUserData. showUserData also records mPhone, which
 * onViewClicked later reads to choose between the phone-binding and update screens.
 */
package com.cytaria.tw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytaria.tw.R;
import com.cytaria.tw.activity.GoldOrPayRecordingActivity;
import com.cytaria.tw.activity.LogoActivity;
import com.cytaria.tw.activity.MainActivity;
import com.cytaria.tw.activity.MyWalletActivity;
import com.cytaria.tw.activity.OpenVipActivity;
import com.cytaria.tw.activity.RegisteredActivity;
import com.cytaria.tw.activity.UpDateActivity;
import com.cytaria.tw.bean.UserDataInfo;
import com.cytaria.tw.popwind.AdvisoryPopup;
import com.cytaria.tw.utils.Constants;
import com.cytaria.tw.utils.LogUtils;
import com.cytaria.tw.utils.LoginUtil;
import com.cytaria.tw.utils.SPUtils;
import com.cytaria.tw.utils.StringUtils;
import com.cytaria.tw.utils.TimeUtil;
import com.cytaria.tw.utils.http.HttpUtils;
import com.cytaria.tw.utils.http.Task;
import com.cytaria.tw.utils.http.UrlConfig;

import java.util.HashMap;

/**
 * 我的
 */
public class MyFragment extends BaseFragment {
    @BindView(R.id.user_herad_imag)
    ImageView userHeradImag;
    @BindView(R.id.comment_tv)
    TextView commentTv;
    @BindView(R.id.imag_vip)
    ImageView imagVip;
    @BindView(R.id.vip_linear_id)
    LinearLayout vipLinearId;
    @BindView(R.id.coupon_money_tv)
    TextView couponMoneyTv;
    @BindView(R.id.order_line_imag)
    LinearLayout orderLineImag;
    @BindView(R.id.my_coupon_line)
    LinearLayout myCouponLine;
    @BindView(R.id.daily_task_line)
    LinearLayout dailyTaskLine;
    @BindView(R.id.history_record_line)
    LinearLayout historyRecordLine;
    @BindView(R.id.invite_friends_relative)
    RelativeLayout inviteFriendsRelative;
    @BindView(R.id.write_invite_friends_relative)
    RelativeLayout writeInviteFriendsRelative;
    @BindView(R.id.set_up_relative)
    RelativeLayout setUpRelative;
    @BindView(R.id.login_registered_lin)
    LinearLayout loginRegisteredLin;
    @BindView(R.id.open_vip_relative)
    RelativeLayout openVipRelative;
    @BindView(R.id.username_tv)
    TextView usernameTv;
    @BindView(R.id.usernum_tv)
    TextView usernumTv;
    @BindView(R.id.vip_name_tv)
    TextView vipNameTv;
    @BindView(R.id.vip_type_tv)
    TextView vipTypeTv;
    @BindView(R.id.open_vip_tv)
    TextView openVipTv;
    @BindView(R.id.customer_service_relative)
    RelativeLayout customerServiceRelative;
    @BindView(R.id.text_binding_phone)
    TextView textBindingPhone;
    @BindView(R.id.right_imag)
    ImageView rightImag;
    @BindView(R.id.real_binding_phone)
    RelativeLayout realBindingPhone;

    /**
     * MainActivity的整个窗口View, 客服弹窗用它做遮罩
     */
    private View view_main;
    /**
     * Created on the first customer-service tap and reused afterwards; it captures view_main at
     * creation, so setView_main must have been called before that tap.
     */
    private AdvisoryPopup advisoryPopup;
    /**
     * 最近一次用户信息里的手机号, 决定绑定手机一栏打开哪个页面
     */
    private String mPhone = "";

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_my);
    }

    @Override
    protected void initData() {
        // First load of the profile when the fragment's data is set up.
        UserDataOkgo();
    }

    /**
     * 从登录页等页面返回时刷新
     */
    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs while the fragment is hidden behind another page, so the request is
        // only sent when this page is shown.
        if (!isHidden()) {
            UserDataOkgo();
        }
    }

    /**
     * Only affects an AdvisoryPopup created after this call; a popup that already exists keeps the
     * view it was built with.
     */
    public void setView_main(View view_main) {
        this.view_main = view_main;
    }

    /**
     * 用户信息; MainActivity在Fragment添加之前就会调用, 此时getActivity()为null, 回调到来时再显示
     */
    public void UserDataOkgo() {
        if (LoginUtil.isLogin()) {
            // Task.UserInfo tags the request so that its reply reaches onSucccess of this
            // fragment, which is passed as the callback.
            HttpUtils httpUtils = new HttpUtils(getActivity(), this, Task.UserInfo, false, 4);
            HashMap<String, Object> parmars = new HashMap<>();
            // SPUtils returns "" when no userId is stored, so the request is still sent, with an
            // empty id.
            parmars.put("userId", SPUtils.getString("userId"));
            httpUtils.post(UrlConfig.UserInfo, parmars);
        } else {
            // The logged-out path needs no network; the default texts are shown at once.
            showUserData(null);
        }
    }

    @OnClick({R.id.order_line_imag, R.id.my_coupon_line, R.id.daily_task_line, R.id.history_record_line,
            R.id.invite_friends_relative, R.id.write_invite_friends_relative, R.id.set_up_relative,
            R.id.login_registered_lin, R.id.open_vip_relative, R.id.customer_service_relative, R.id.real_binding_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_registered_lin: //登录注册
                // When already logged in, tapping the login row does nothing.
                if (!LoginUtil.isLogin()) {
                    startActivity(new Intent(getActivity(), LogoActivity.class));
                }
                break;
            case R.id.open_vip_relative: //开通VIP
                if (LoginUtil.isLogin()) {
                    startActivity(new Intent(getActivity(), OpenVipActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LogoActivity.class));
                }
                break;
            case R.id.set_up_relative: //设置
                // The settings row opens MyWalletActivity.
                startActivity(new Intent(getActivity(), MyWalletActivity.class));
                break;
            case R.id.order_line_imag: //支付记录
                // Payment records and coin details share one activity; titleType 1 or 2 tells it
                // which list to show, and titleName sets its title.
                startActivity(new Intent(getActivity(), GoldOrPayRecordingActivity.class).putExtra("titleName", "支付记录").putExtra("titleType", 1));
                break;
            case R.id.my_coupon_line: //金币明细
                startActivity(new Intent(getActivity(), GoldOrPayRecordingActivity.class).putExtra("titleName", "金币明细").putExtra("titleType", 2));
                break;
            case R.id.history_record_line: //历史记录在书架
                ((MainActivity) getActivity()).handler.sendEmptyMessage(300);
                break;
            case R.id.real_binding_phone: //绑定手机
                // mPhone is "" until a profile with a phone arrives. isNullOrEmpty also treats
                // blank text and the literal "null" as no phone, and in that case the registration
                // screen opens with mJumpType 1.
                if (StringUtils.isNullOrEmpty(mPhone)) {
                    startActivity(new Intent(getActivity(), RegisteredActivity.class).putExtra("mJumpType", 1));
                } else {
                    startActivity(new Intent(getActivity(), UpDateActivity.class));
                }
                break;
            case R.id.customer_service_relative: //客服
                // Lazy creation keeps one popup for the fragment's lifetime.
                if (advisoryPopup == null) {
                    advisoryPopup = new AdvisoryPopup(getActivity(), view_main);
                }
                // Builds and shows the popup on every tap, using the current
                // Constants.APPConfiguration.
                advisoryPopup.createPopuWindow(Constants.APPConfiguration);
                break;
            case R.id.daily_task_line: //每日任务
            case R.id.invite_friends_relative: //邀请好友
            case R.id.write_invite_friends_relative: //填写邀请码
                // These three rows are bound for clicks but have no action.
                break;
        }
    }

    /**
     * 显示用户信息, null为未登录
     */
    private void showUserData(UserDataInfo userDataInfo) {
        // A null view means the views are not bound, for example when a reply arrives early or
        // after the view is gone. The data is dropped and mPhone keeps its old value.
        if (usernameTv == null) {
            return;
        }
        if (userDataInfo == null) {
            // Clearing mPhone makes the binding row open registration again.
            mPhone = "";
            usernameTv.setText("登录/注册");
            usernumTv.setText("登录后同步书架和金币");
            imagVip.setVisibility(View.GONE);
            vipNameTv.setText("漫画VIP");
            vipTypeTv.setText("未开通");
            openVipTv.setText("开通VIP");
            couponMoneyTv.setText("0");
            textBindingPhone.setText("未绑定");
            return;
        }
        mPhone = userDataInfo.getPhone();
        // A blank or "null" user name is replaced by the app name.
        usernameTv.setText(StringUtils.isNullOrEmpty(userDataInfo.getUserName()) ? getString(R.string.app_name) : userDataInfo.getUserName());
        usernumTv.setText("ID:" + userDataInfo.getUserId());
        vipNameTv.setText(StringUtils.isNullOrEmpty(userDataInfo.getVipName()) ? "漫画VIP" : userDataInfo.getVipName());
        // Only the value 1 counts as VIP; any other value shows the not-opened texts.
        if (userDataInfo.getIsVip() == 1) {
            imagVip.setVisibility(View.VISIBLE);
            // The due time is shown through TimeUtil.getStringDate_2.
            vipTypeTv.setText("到期:" + TimeUtil.getStringDate_2(userDataInfo.getVipDueTime()));
            openVipTv.setText("立即续费");
        } else {
            imagVip.setVisibility(View.GONE);
            vipTypeTv.setText("未开通");
            openVipTv.setText("开通VIP");
        }
        // The coin count comes from getIntegral.
        couponMoneyTv.setText(String.valueOf(userDataInfo.getIntegral()));
        // Shows the phone number itself when one is set, otherwise the unbound text.
        textBindingPhone.setText(StringUtils.isNullOrEmpty(mPhone) ? "未绑定" : mPhone);
    }

    @Override
    public void onSucccess(int taskId, String... values) {
        super.onSucccess(taskId, values);
        if (taskId == Task.UserInfo) {
            // code and result come from the base class and are read only after super.onSucccess
            // has run.
            if (code == 200) {
                LogUtils.d("我的 用户信息   " + result);
                UserDataInfo userDataInfo = gson.fromJson(result, UserDataInfo.class);
                // 开通VIP页面读取这三个值
                SPUtils.putString("mUserName", userDataInfo.getUserName());
                SPUtils.putInt("mUserIsVip", userDataInfo.getIsVip());
                SPUtils.putLong("mUserVipDueTime", userDataInfo.getVipDueTime());
                showUserData(userDataInfo);
            } else {
                // A non-200 reply shows the logged-out view, although the stored login is left as
                // it is.
                showUserData(null);
            }
        }
    }
}
