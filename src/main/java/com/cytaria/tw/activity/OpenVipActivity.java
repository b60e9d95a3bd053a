/*
 * Shows a purchase screen for gold and VIP products. The user picks a product and a pay channel,
 * and the screen then creates an order on the server and hands off either to an external URL or to
 * the WeChat SDK. initData builds both horizontal lists and posts the product-list request. Its
 * reply (task 3001) fills both lists, makes the first gold item (or else the first VIP item) the
 * default, and sets the channel rows from that item's flags. Item clicks and channel-row clicks
 * update the shared fields type, MYProductId, mPrice and ZFBPrice, which drive the amount text and
 * the order request. Tapping pay posts the order, and its reply (task 3002) either opens the
 * returned pay URL or builds a PayReq from the reply.
 */
package com.cytaria.tw.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytaria.tw.R;
import com.cytaria.tw.X5Tencent.X5WebViewActivity;
import com.cytaria.tw.adapter.GoldListAdpater;
import com.cytaria.tw.adapter.VIPListAdpater;
import com.cytaria.tw.bean.VipProductListInfo;
import com.cytaria.tw.bean.WxRequestData;
import com.cytaria.tw.utils.AppUtils;
import com.cytaria.tw.utils.LogUtils;
import com.cytaria.tw.utils.LoginUtil;
import com.cytaria.tw.utils.SPUtils;
import com.cytaria.tw.utils.ShowToast;
import com.cytaria.tw.utils.StringUtils;
import com.cytaria.tw.utils.TimeUtil;
import com.cytaria.tw.utils.decoration.SpaceItemDecoration;
import com.cytaria.tw.utils.http.HttpUtils;
import com.cytaria.tw.utils.http.UrlConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开通VIP/充值漫币页面
 */
public class OpenVipActivity extends BaseActivity {
    @BindView(R.id.imag_left_back)
    ImageView imagLeftBack;
    @BindView(R.id.titile_name_tv)
    TextView vipTopname;
    @BindView(R.id.top_user_data_relative)
    RelativeLayout topUserDataRelative;
    /**
     * The three check boxes only mirror the choice on screen; the order request uses type, which
     * is set alongside them.
     */
    @BindView(R.id.wx_CheckPay)
    CheckBox wxCheckPay;
    @BindView(R.id.wx_pay_rela)
    RelativeLayout wxPayRela;
    @BindView(R.id.zfb_CheckPay)
    CheckBox zfbCheckPay;
    @BindView(R.id.zfb_pay_rela)
    RelativeLayout zfbPayRela;
    @BindView(R.id.vip_gold_recyclerview)
    RecyclerView vipGoldRecyclerview;
    @BindView(R.id.vip_pay_recyclerview)
    RecyclerView vipPayRecyclerview;
    @BindView(R.id.agreement_prompt_tv)
    TextView agreementPromptTv;
    @BindView(R.id.pay_amount_tv)
    TextView payAmountTv;
    @BindView(R.id.discount_amount_tv)
    TextView discountAmountTv;
    @BindView(R.id.pay_tv)
    TextView payTv;
    @BindView(R.id.bottom_relative)
    RelativeLayout bottomRelative;
    /**
     * Filled once in initShow from the user data stored in SPUtils, not from the product reply.
     */
    @BindView(R.id.vip_prompt_tv)
    TextView vipPromptTv;
    @BindView(R.id.vip_user_herad_img)
    ImageView vipUserHeradImg;
    @BindView(R.id.vip_user_name_tv)
    TextView vipUserNameTv;
    //List
    private ArrayList<VipProductListInfo.GoldBean> goldList = null;
    /**
     * Both lists are created once and shared by reference with their adapters, so the 3001 handler
     * clears and refills these same objects. Assigning new lists would leave the adapters showing
     * the old ones.
     */
    private ArrayList<VipProductListInfo.VipBean> vipList = null;
    //Adapter
    private GoldListAdpater goldListAdpater = null;
    /**
     * Each adapter's selection is set to -1 when an item of the other list is clicked, so one
     * product across both lists is marked at a time.
     */
    private VIPListAdpater vipListAdpater = null;

    //支付类型
    public static String TYPE_ZFB = "ZFB";
    /**
     * Channel codes sent as the order's type parameter. The code below compares type to these
     * fields with ==, so type must be assigned from these fields (or the empty string meaning no
     * channel), never from an equal string built elsewhere.
     */
    public static String TYPE_WX = "WX";
    public static String TYPE_WXSDK = "WXSDK";

    /**
     * Starts as TYPE_WXSDK before any product loads. It is set to "" when the chosen product has
     * every channel off, and the pay handler treats that as no channel available.
     */
    private String type = TYPE_WXSDK;
    /**
     * Stays null until the product reply has at least one item. While it is null or empty, the pay
     * button only writes a log line.
     */
    private String MYProductId = null;
    /**
     * Full price of the chosen product; it is shown as the total for every channel other than
     * TYPE_ZFB.
     */
    private int mPrice;
    /**
     * Price charged with TYPE_ZFB. The discount shown is mPrice minus this value: for example 3000
     * - 2800 = 200, with each number passed through StringUtils.parseNumsToM2 for display. Both
     * prices stay 0 until a product is loaded or clicked.
     */
    private int ZFBPrice;
    @BindView(R.id.pay_type_line)
    LinearLayout payTypeLine;
    @BindView(R.id.wx_sdkpay_rela)
    RelativeLayout wxSdkpayRela;
    @BindView(R.id.wxsdk_CheckPay)
    CheckBox wxsdkCheckPay;
    @BindView(R.id.wx_tv)
    TextView wxTv;
    @BindView(R.id.wxsdk_tv)
    TextView wxsdkTv;
    @BindView(R.id.zfb_tv)
    TextView zfbTv;

    /**
     * Created and registered again on each call to toWXPayAndSign, using the app id returned with
     * that order.
     */
    private IWXAPI iwxapi;//微信Api

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_vip;
    }

    /**
     * The product request is sent first, but its 3001 reply clears goldList and vipList and
     * notifies both adapters. It therefore depends on MyGoldListAdapter and MyVIPListAdapter
     * having run before the reply is delivered.
     */
    @Override
    protected void initData() {
        // 获取 商品列表
        productListOkGo();
        //金币
        MyGoldListAdapter();
        //Vip
        MyVIPListAdapter();
        //初始化
        initShow();
    }

    /**
     * 初始化默认数据
     */
    private void initShow() {
        // Both lists sit inside a larger layout. Turning off nested scrolling and focus keeps them
        // from taking scroll or focus from the parent, and setHasFixedSize tells RecyclerView that
        // adapter changes do not change the list's own size.
        vipGoldRecyclerview.scrollToPosition(0);
        vipGoldRecyclerview.setFocusable(false);
        vipGoldRecyclerview.setHasFixedSize(true);
        vipGoldRecyclerview.setNestedScrollingEnabled(false);

        vipPayRecyclerview.scrollToPosition(0);
        vipPayRecyclerview.setFocusable(false);
        vipPayRecyclerview.setHasFixedSize(true);
        vipPayRecyclerview.setNestedScrollingEnabled(false);
        //获取本地存储的用户信息
        String mUserName = SPUtils.getString("mUserName");
        // A missing user name falls back to the app name, and a missing VIP flag defaults to 0,
        // which shows the not-a-VIP prompt.
        int mUserIsVip = SPUtils.getInt("mUserIsVip", 0);
        long mUserVipDueTime = SPUtils.getLong("mUserVipDueTime");
        if (!TextUtils.isEmpty(mUserName)) {
            vipUserNameTv.setText(mUserName);
        } else {
            vipUserNameTv.setText(R.string.app_name);
        }
        if (mUserIsVip == 1) {
            //判断会员是否过期
            if (TimeUtil.getLongTimestamp() < mUserVipDueTime) {
                vipPromptTv.setText("漫画VIP：" + TimeUtil.getStringDate_2(mUserVipDueTime));
            } else {
                vipPromptTv.setTextColor(getResources().getColor(R.color.orange));
                vipPromptTv.setText("会员已到期:" + TimeUtil.getStringDate_2(mUserVipDueTime));
            }
        } else {
            vipPromptTv.setText("您还不是VIP会员，开通后可漫画任意看");
        }
        String protocolText = getString(R.string.vip_protocol_tv);
        String appName = getString(R.string.app_name);
        // Saved so that VipAgreementSpan can append the app name to the agreement URL when it is
        // tapped.
        SPUtils.putString("appName", appName);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(protocolText);
        VipAgreementSpan agreementSpan = new VipAgreementSpan();
        // The span covers characters 9 through 14 of vip_protocol_tv, so that string must be at
        // least 15 characters long in every locale, or setSpan throws IndexOutOfBoundsException.
        // Rewording the text means moving these bounds too.
        stringBuilder.setSpan(agreementSpan, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementPromptTv.setText(stringBuilder);
        // The ClickableSpan only receives taps once LinkMovementMethod is set; without it the text
        // still shows the color but clicking does nothing.
        agreementPromptTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 监听
     *
     * @param view
     */
    @OnClick({R.id.pay_tv, R.id.wx_pay_rela, R.id.zfb_pay_rela, R.id.imag_left_back, R.id.wx_sdkpay_rela})
    public void onViewClicked(View view) {
        // The three channel rows act as a radio group by hand. Each tap checks its own box,
        // unchecks the other two, sets type, and redraws the amount with setPayStateInit from the
        // prices cached for the current product.
        switch (view.getId()) {
            case R.id.imag_left_back:
                onBackPressed();
                break;
            case R.id.wx_pay_rela:
                //微信
                zfbCheckPay.setChecked(false);
                wxCheckPay.setChecked(true);
                wxsdkCheckPay.setChecked(false);
                type = TYPE_WX;
                setPayStateInit();
                break;

            case R.id.wx_sdkpay_rela:
                zfbCheckPay.setChecked(false);
                wxCheckPay.setChecked(false);
                wxsdkCheckPay.setChecked(true);
                type = TYPE_WXSDK;
                setPayStateInit();
                break;

            case R.id.zfb_pay_rela:
                //支付宝
                zfbCheckPay.setChecked(true);
                wxCheckPay.setChecked(false);
                wxsdkCheckPay.setChecked(false);
                type = TYPE_ZFB;
                setPayStateInit();
                break;
            case R.id.pay_tv:
                // Two guards stop the order. With no product loaded, only a log line is written.
                // An empty type, which comes from a product with every channel off, shows a toast
                // and returns before any request is sent.
                if (!StringUtils.isNullOrEmpty(MYProductId)) {
                    LogUtils.d("AA   :" + MYProductId + "   " + type);
                    if (StringUtils.isNullOrEmpty(type)) {
                        ShowToast.Short("暂无支付通道，无法充值哟");
                        return;
                    }
                    //生成订单
                    CreateOrderOkGo(type, MYProductId, "我的页面");
                } else {
                    LogUtils.d("BB   :" + MYProductId);
                }
                break;
        }
    }

    /**
     * 请求网络获取金币和VIP商品列表
     */
    private void productListOkGo() {
        // Task id 3001 is what routes the reply to the product-list branch of onSucccess. The
        // package name is sent as a fixed value.
        HttpUtils httpUtils = new HttpUtils(OpenVipActivity.this, OpenVipActivity.this, 3001, false, 4);
        HashMap<String, Object> parmars = new HashMap<String, Object>();
        parmars.put("pkg", "com.cytaria.tw");
        httpUtils.post(UrlConfig.ProductList, parmars);
    }


    /**
     * 创建订单
     */
    private void CreateOrderOkGo(String mPayType, String mProductId, String mSource) {
        String mUserId = "";
        // A logged-out user still orders, with an empty userId; nothing here blocks the request.
        if (!LoginUtil.isLogin()) {
            mUserId = "";
        } else {
            mUserId = SPUtils.getString("userId");
        }
        // Task id 3002 routes the reply to the order branch of onSucccess. source is always the
        // fixed label passed by the pay button.
        HttpUtils httpUtils = new HttpUtils(OpenVipActivity.this, OpenVipActivity.this, 3002, false, 4);
        HashMap<String, Object> parmars = new HashMap<String, Object>();
        parmars.put("type", mPayType);
        parmars.put("userId", mUserId);
        parmars.put("productId", mProductId);
        // The channel number is read from the UMENG_CHANNEL meta-data through
        // AppUtils.getMetaValue.
        parmars.put("channelNo", AppUtils.getMetaValue("UMENG_CHANNEL", OpenVipActivity.this));
        parmars.put("source", mSource);
        httpUtils.post(UrlConfig.CreateOrder, parmars);
    }

    @Override
    public void onSucccess(int taskId, String... values) {
        // Both branches act only when code is 200, and both parse result as JSON; neither field is
        // declared in this class. A JSONException is only printed, so a bad reply leaves the
        // amount and channel rows as they were.
        super.onSucccess(taskId, values);
        switch (taskId) {
            case 3001://产品
                if (code == 200) {
                    goldList.clear();
                    vipList.clear();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // getString throws if either the gold or the vip key is missing, which
                        // skips the rest of this branch after the lists have already been cleared.
                        String mGoldeList = jsonObject.getString("gold");
                        String mVipList = jsonObject.getString("vip");

                        LogUtils.d("产品列表mGoldeList   " + mGoldeList);
                        LogUtils.d("产品列表mVipList   " + mVipList);

                        JSONArray jsonArrayGoldList = new JSONArray(mGoldeList);
                        JSONArray jsonArrayVipList = new JSONArray(mVipList);

                        VipProductListInfo.GoldBean vipGoldListInfo;
                        for (int i = 0; i < jsonArrayGoldList.length(); i++) {
                            // Each array element is turned back into a string with optString and
                            // then parsed by gson into a bean, in array order, so index 0 here
                            // becomes the default product below.
                            vipGoldListInfo = gson.fromJson(jsonArrayGoldList.optString(i),
                                    VipProductListInfo.GoldBean.class);
                            goldList.add(vipGoldListInfo);
                        }
                        VipProductListInfo.VipBean vipListInfo;
                        for (int j = 0; j < jsonArrayVipList.length(); j++) {
                            vipListInfo = gson.fromJson(jsonArrayVipList.optString(j),
                                    VipProductListInfo.VipBean.class);
                            vipList.add(vipListInfo);
                        }
                        goldListAdpater.notifyDataSetChanged();
                        vipListAdpater.notifyDataSetChanged();

                        // The default is the first gold item if there is one, otherwise the first
                        // VIP item. With both lists empty, nothing below runs and MYProductId
                        // keeps its previous value.
                        if ((goldList != null) && (goldList.size() > 0)) {
                            vipListAdpater.setDefSelect(-1);
                            // Prices are cached before the channel flags are read. The amount text
                            // here is chosen by type as it stood before this reply, and the flag
                            // checks below can change type afterwards without redrawing the
                            // amount.
                            ZFBPrice = goldList.get(0).getZfbPrice();
                            mPrice = goldList.get(0).getPrice();
                            if (type == TYPE_ZFB) {
                                payAmountTv.setText("总计：￥" + StringUtils.parseNumsToM2(goldList.get(0).getZfbPrice()));
                                int mDiscountedPrice = goldList.get(0).getPrice() - goldList.get(0).getZfbPrice();
                                discountAmountTv.setVisibility(View.VISIBLE);
                                discountAmountTv.setText("已优惠：￥" + StringUtils.parseNumsToM2(mDiscountedPrice));
                            } else {
                                payAmountTv.setText("总计：￥" + StringUtils.parseNumsToM2(goldList.get(0).getPrice()));
                                discountAmountTv.setVisibility(View.GONE);
                            }
                            MYProductId = goldList.get(0).getId();

                            // This channel logic is repeated for the VIP default and in both click
                            // listeners. The checks run in the order TYPE_ZFB, TYPE_WX,
                            // TYPE_WXSDK, and each enabled channel overwrites type, so the last
                            // enabled one wins. For example, zfb and wx on with sdk off leaves the
                            // zfb box unchecked, the wx box checked and type TYPE_WX. Only zfb on
                            // checks its box and leaves type TYPE_ZFB. A disabled channel's row is
                            // hidden and its box cleared.
                            if (!(goldList.get(0).isOpenWx()) && !(goldList.get(0).isOpenWxSdk()) && !(goldList.get(0).isOpenZfb())) {
                                LogUtils.d("会员Adapter都为假 微信：  " + goldList.get(0).isOpenWx()
                                        + "  支付宝： " + goldList.get(0).isOpenZfb());
                                payTypeLine.setVisibility(View.GONE);
                                // Hiding only the container leaves the row visibilities as they
                                // were; the empty type is what makes the pay button show its
                                // toast.
                                type = "";

                            } else {

                                LogUtils.d("会员Adapter 微信：  " + goldList.get(0).isOpenWx()
                                        + "  支付宝： " + goldList.get(0).isOpenZfb());
                                //支付宝是否开启
                                if (goldList.get(0).isOpenZfb()) {
                                    LogUtils.d("金币Adapter  支付宝： " + goldList.get(0).isOpenZfb());
                                    payTypeLine.setVisibility(View.VISIBLE);
                                    zfbPayRela.setVisibility(View.VISIBLE);
                                    if ((goldList.get(0).isOpenWx()) || (goldList.get(0).isOpenWxSdk())) {
                                        zfbCheckPay.setChecked(false);
                                    } else {
                                        zfbCheckPay.setChecked(true);
                                    }
                                    type = TYPE_ZFB;
                                } else {
                                    zfbPayRela.setVisibility(View.GONE);
                                    zfbCheckPay.setChecked(false);
                                }
                                //微信是否开启
                                if (goldList.get(0).isOpenWx()) {
                                    payTypeLine.setVisibility(View.VISIBLE);
                                    wxPayRela.setVisibility(View.VISIBLE);
                                    if ((goldList.get(0).isOpenZfb()) && (goldList.get(0).isOpenWxSdk())) {
                                        wxCheckPay.setChecked(false);
                                    } else {
                                        wxCheckPay.setChecked(true);
                                    }
                                    type = TYPE_WX;
                                } else {
                                    wxPayRela.setVisibility(View.GONE);
                                    wxCheckPay.setChecked(false);
                                }
                                //微信app是否开启
                                if (goldList.get(0).isOpenWxSdk()) {
                                    payTypeLine.setVisibility(View.VISIBLE);
                                    wxSdkpayRela.setVisibility(View.VISIBLE);
                                    // The sdk box is checked whenever this channel is enabled,
                                    // without looking at the other two flags.
                                    wxsdkCheckPay.setChecked(true);
                                    type = TYPE_WXSDK;
                                } else {
                                    wxSdkpayRela.setVisibility(View.GONE);
                                    wxsdkCheckPay.setChecked(false);
                                }
                            }

                            LogUtils.d("-启动默认加载金币支付金额      " + type);
                        } else if ((vipList != null) && (vipList.size() > 0)) {

                            // Same steps as the gold default, applied to the first VIP item when
                            // the gold list is empty; the VIP adapter's selection is not changed
                            // here.
                            ZFBPrice = vipList.get(0).getZfbPrice();
                            mPrice = vipList.get(0).getPrice();

                            if (type == TYPE_ZFB) {

                                payAmountTv.setText("总计：￥" + StringUtils.parseNumsToM2(vipList.get(0).getZfbPrice()));
                                int mDiscountedPrice = vipList.get(0).getPrice() - vipList.get(0).getZfbPrice();
                                discountAmountTv.setVisibility(View.VISIBLE);
                                discountAmountTv.setText("已优惠：￥" + StringUtils.parseNumsToM2(mDiscountedPrice));
                            } else {
                                payAmountTv.setText("总计：￥" + StringUtils.parseNumsToM2(vipList.get(0).getPrice()));
                                discountAmountTv.setVisibility(View.GONE);
                            }
                            MYProductId = vipList.get(0).getId();

                            if (!(vipList.get(0).isOpenWx()) && !(vipList.get(0).isOpenZfb()) && !(vipList.get(0).isOpenWxSdk())) {
                                LogUtils.d("会员Adapter都为假 微信：  " + vipList.get(0).isOpenWx()
                                        + "  支付宝： " + vipList.get(0).isOpenZfb());
                                payTypeLine.setVisibility(View.GONE);
                                type = "";

                            } else {
                                LogUtils.d("会员Adapter 微信：  " + vipList.get(0).isOpenWx()
                                        + "  支付宝： " + vipList.get(0).isOpenZfb());
                                //支付宝是否开启
                                if (vipList.get(0).isOpenZfb()) {
                                    LogUtils.d("金币Adapter  支付宝： " + vipList.get(0).isOpenZfb());
                                    payTypeLine.setVisibility(View.VISIBLE);
                                    zfbPayRela.setVisibility(View.VISIBLE);
                                    if ((vipList.get(0).isOpenWx()) || (vipList.get(0).isOpenWxSdk())) {
                                        zfbCheckPay.setChecked(false);
                                    } else {
                                        zfbCheckPay.setChecked(true);
                                    }
                                    type = TYPE_ZFB;
                                } else {
                                    zfbPayRela.setVisibility(View.GONE);
                                    zfbCheckPay.setChecked(false);
                                }

                                //微信是否开启
                                if (vipList.get(0).isOpenWx()) {
                                    payTypeLine.setVisibility(View.VISIBLE);
                                    wxPayRela.setVisibility(View.VISIBLE);
                                    if ((vipList.get(0).isOpenZfb()) && (vipList.get(0).isOpenWxSdk())) {
                                        wxCheckPay.setChecked(false);
                                    } else {
                                        wxCheckPay.setChecked(true);
                                    }
                                    type = TYPE_WX;
                                } else {
                                    wxPayRela.setVisibility(View.GONE);
                                    wxCheckPay.setChecked(false);
                                }
                                //微信app是否开启
                                if (vipList.get(0).isOpenWxSdk()) {
                                    payTypeLine.setVisibility(View.VISIBLE);
                                    wxSdkpayRela.setVisibility(View.VISIBLE);
                                    wxsdkCheckPay.setChecked(true);
                                    type = TYPE_WXSDK;
                                } else {
                                    wxSdkpayRela.setVisibility(View.GONE);
                                    wxsdkCheckPay.setChecked(false);
                                }
                            }
                            LogUtils.d("-启动默认加载会员支付金额      " + type);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 3002://订单
                LogUtils.d("-创建订单   " + result);
                if (code == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // getString throws if orderNum, payUrl or appId is missing, so all three
                        // keys must be in the reply even though each path uses only some of them.
                        String mOrderNum = jsonObject.getString("orderNum");
                        String mPayUrl = jsonObject.getString("payUrl");
                        // For TYPE_WXSDK the whole raw reply, not only appId, is passed to
                        // toWXPayAndSign, which parses it again for the pay fields.
                        String wxAppId = jsonObject.getString("appId");
                        //调起微信APP 支付
                        if (type == TYPE_WXSDK) {
                            //加签名
                            toWXPayAndSign(result, wxAppId);
                        } else {
                            // For any other channel, the returned payUrl is opened with
                            // ACTION_VIEW by whatever app handles that URL.
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(mPayUrl);
                            intent.setData(content_url);
                            startActivity(intent);
                            // Finishing right after starting the pay page keeps this screen off
                            // the back stack.
                            finish();
                        }
                        LogUtils.d("-支付链接 " + mPayUrl + " \n 订单号   " + mOrderNum);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                break;
        }
    }

    /**
     * 初始化金币
     */
    private void MyGoldListAdapter() {
        // Builds the gold list and its adapter once. The listener below is where a gold click
        // changes the selection, the channel rows, the cached prices and the amount.
        goldList = new ArrayList<VipProductListInfo.GoldBean>();
        goldListAdpater = new GoldListAdpater(this, goldList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        vipGoldRecyclerview.setLayoutManager(layoutManager);
        vipGoldRecyclerview.addItemDecoration(new SpaceItemDecoration(10));
        vipGoldRecyclerview.setAdapter(goldListAdpater);
        goldListAdpater.setOnItemClickLitener(new GoldListAdpater.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, VipProductListInfo.GoldBean mGoldData) {
                // Clearing the VIP selection first keeps a single product marked across both
                // lists.
                vipListAdpater.setDefSelect(-1);
                goldListAdpater.setDefSelect(position);
                MYProductId = mGoldData.getId();

                if (!(mGoldData.isOpenWx()) && !(mGoldData.isOpenZfb()) && !(mGoldData.isOpenWxSdk())) {
                    LogUtils.d("金币Adapter都为假 微信：  " + mGoldData.isOpenWx()
                            + "  支付宝： " + mGoldData.isOpenZfb());
                    payTypeLine.setVisibility(View.GONE);
                    type = "";
                } else {
                    LogUtils.d("金币Adapter 微信：  " + mGoldData.isOpenWx()
                            + "  支付宝： " + mGoldData.isOpenZfb() + "  微信APP： " + mGoldData.isOpenWxSdk());
                    //支付宝是否开启
                    if (mGoldData.isOpenZfb()) {
                        LogUtils.d("金币Adapter  支付宝： " + mGoldData.isOpenZfb());
                        payTypeLine.setVisibility(View.VISIBLE);
                        zfbPayRela.setVisibility(View.VISIBLE);
                        if ((mGoldData.isOpenWx()) || (mGoldData.isOpenWxSdk())) {
                            zfbCheckPay.setChecked(false);
                        } else {
                            zfbCheckPay.setChecked(true);
                        }
                        type = TYPE_ZFB;
                    } else {
                        zfbPayRela.setVisibility(View.GONE);
                        zfbCheckPay.setChecked(false);
                    }

                    //微信是否开启
                    if (mGoldData.isOpenWx()) {
                        LogUtils.d("金币Adapter 微信：  " + mGoldData.isOpenWx()
                                + "  支付宝： " + mGoldData.isOpenZfb());
                        payTypeLine.setVisibility(View.VISIBLE);
                        wxPayRela.setVisibility(View.VISIBLE);
                        if ((mGoldData.isOpenZfb()) && (mGoldData.isOpenWxSdk())) {
                            wxCheckPay.setChecked(false);
                        } else {
                            wxCheckPay.setChecked(true);
                        }
                        type = TYPE_WX;
                    } else {
                        wxPayRela.setVisibility(View.GONE);
                        wxCheckPay.setChecked(false);
                    }

                    //微信app是否开启
                    if (mGoldData.isOpenWxSdk()) {
                        payTypeLine.setVisibility(View.VISIBLE);
                        wxSdkpayRela.setVisibility(View.VISIBLE);
                        wxsdkCheckPay.setChecked(true);
                        type = TYPE_WXSDK;
                    } else {
                        wxSdkpayRela.setVisibility(View.GONE);
                        wxsdkCheckPay.setChecked(false);
                    }
                }

                // Here the prices are cached after the channel checks, so the amount matches the
                // type just chosen. For example, price 3000 and zfbPrice 2800 under TYPE_ZFB show
                // a total of 2800 and a discount of 200, each through parseNumsToM2.
                ZFBPrice = mGoldData.getZfbPrice();
                mPrice = mGoldData.getPrice();
                if (type == TYPE_ZFB) {
                    payAmountTv.setText("总计：￥" + StringUtils.parseNumsToM2(mGoldData.getZfbPrice()));
                    int mDiscountedPrice = mGoldData.getPrice() - mGoldData.getZfbPrice();
                    discountAmountTv.setVisibility(View.VISIBLE);
                    discountAmountTv.setText("已优惠：￥" + StringUtils.parseNumsToM2(mDiscountedPrice));
                } else {
                    payAmountTv.setText("总计：￥" + StringUtils.parseNumsToM2(mGoldData.getPrice()));
                    discountAmountTv.setVisibility(View.GONE);
                }

                LogUtils.d("-金币Adapter   " + mGoldData.getGold() + "   " + type);
            }
        });
    }


    /**
     * 初始化VIP
     */
    private void MyVIPListAdapter() {
        // Mirrors MyGoldListAdapter for VIP products, and also turns off focusable-in-touch-mode
        // on this list.
        vipList = new ArrayList<VipProductListInfo.VipBean>();
        vipListAdpater = new VIPListAdpater(this, vipList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        vipPayRecyclerview.setLayoutManager(layoutManager);
        vipPayRecyclerview.setFocusableInTouchMode(false);
        vipPayRecyclerview.addItemDecoration(new SpaceItemDecoration(10));
        vipPayRecyclerview.setAdapter(vipListAdpater);
        vipListAdpater.setOnItemClickLitener(new VIPListAdpater.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, VipProductListInfo.VipBean mVipData) {
                // Clearing the gold selection keeps only this VIP item marked. The channel checks
                // below follow the same last-enabled-wins order as the gold listener.
                goldListAdpater.setDefSelect(-1);
                vipListAdpater.setDefSelect(position);
                MYProductId = mVipData.getId();

                if (!(mVipData.isOpenWx()) && !(mVipData.isOpenZfb()) && !(mVipData.isOpenWxSdk())) {
                    LogUtils.d("会员Adapter都为假 微信：  " + mVipData.isOpenWx()
                            + "  支付宝： " + mVipData.isOpenZfb());
                    payTypeLine.setVisibility(View.GONE);
                    type = "";
                } else {
                    LogUtils.d("会员Adapter 微信：  " + mVipData.isOpenWx()
                            + "  支付宝： " + mVipData.isOpenZfb() + "  微信APP： " + mVipData.isOpenWxSdk());

                    //支付宝是否开启
                    if (mVipData.isOpenZfb()) {
                        LogUtils.d("金币Adapter  支付宝： " + mVipData.isOpenZfb());
                        payTypeLine.setVisibility(View.VISIBLE);
                        zfbPayRela.setVisibility(View.VISIBLE);
                        if ((mVipData.isOpenWx()) || (mVipData.isOpenWxSdk())) {
                            zfbCheckPay.setChecked(false);
                        } else {
                            zfbCheckPay.setChecked(true);
                        }
                        type = TYPE_ZFB;
                    } else {
                        zfbPayRela.setVisibility(View.GONE);
                        zfbCheckPay.setChecked(false);
                    }

                    //微信是否开启
                    if (mVipData.isOpenWx()) {
                        payTypeLine.setVisibility(View.VISIBLE);
                        wxPayRela.setVisibility(View.VISIBLE);
                        if ((mVipData.isOpenZfb()) && (mVipData.isOpenWxSdk())) {
                            wxCheckPay.setChecked(false);
                        } else {
                            wxCheckPay.setChecked(true);
                        }
                        type = TYPE_WX;
                    } else {
                        wxPayRela.setVisibility(View.GONE);
                        wxCheckPay.setChecked(false);
                    }

                    //微信app是否开启
                    if (mVipData.isOpenWxSdk()) {
                        payTypeLine.setVisibility(View.VISIBLE);
                        wxSdkpayRela.setVisibility(View.VISIBLE);
                        wxsdkCheckPay.setChecked(true);
                        type = TYPE_WXSDK;
                    } else {
                        wxSdkpayRela.setVisibility(View.GONE);
                        wxsdkCheckPay.setChecked(false);
                    }
                }

                // As in the gold listener, prices are cached after type is settled, so the total
                // and discount match the chosen channel.
                ZFBPrice = mVipData.getZfbPrice();
                mPrice = mVipData.getPrice();

                if (type == TYPE_ZFB) {
                    payAmountTv.setText("总计：￥" + StringUtils.parseNumsToM2(mVipData.getZfbPrice()));
                    int mDiscountedPrice = mVipData.getPrice() - mVipData.getZfbPrice();
                    discountAmountTv.setVisibility(View.VISIBLE);
                    discountAmountTv.setText("已优惠：￥" + StringUtils.parseNumsToM2(mDiscountedPrice));
                } else {
                    payAmountTv.setText("总计：￥" + StringUtils.parseNumsToM2(mVipData.getPrice()));
                    discountAmountTv.setVisibility(View.GONE);
                }

                LogUtils.d("-会员Adapter      " + type);
            }
        });
    }


    /**
     * 设置支付类型对应的数据
     */
    private void setPayStateInit() {
        // Redraws only the display from the cached prices; it never changes type or the product.
        // Before any product is loaded, both prices are 0.
        if (type == TYPE_ZFB) {
            payAmountTv.setText("总计：￥" + StringUtils.parseNumsToM2(ZFBPrice));
            int mDiscountedPrice = mPrice - ZFBPrice;
            discountAmountTv.setVisibility(View.VISIBLE);
            discountAmountTv.setText("已优惠：￥" + StringUtils.parseNumsToM2(mDiscountedPrice));
        } else {
            payAmountTv.setText("总计：￥" + StringUtils.parseNumsToM2(mPrice));
            discountAmountTv.setVisibility(View.GONE);
        }
    }

    /**
     * 调用微信APP 支付
     */
    public void toWXPayAndSign(String response, String WX_APPID) {
        LogUtils.d("调起微信支付的方法  APPId: " + WX_APPID);
        // The API object is created without an app id and then registered with the id from this
        // order's reply, so the id can differ from one order to the next.
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp(WX_APPID);
        Gson gson = new GsonBuilder().create();
        // The reply is parsed into WxRequestData, and the sign is copied from it as is; nothing is
        // signed in this method.
        final WxRequestData request = gson.fromJson(response, WxRequestData.class);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq payReq = new PayReq();
                LogUtils.d("微信支付  " + request.getAppid() + "  " + request.getPartnerid() + "  " + request.getPrepayid() + "  " +
                        request.getNoncestr() + "  " + request.getTimestamp() + "  " + request.getSign());
                payReq.appId = request.getAppid();
                payReq.partnerId = request.getPartnerid();
                payReq.prepayId = request.getPrepayid();
                // Fixed package value that the WeChat SDK expects for app pay requests, unlike the
                // other fields, which come from the reply.
                payReq.packageValue = "Sign=WXPay";
                payReq.nonceStr = request.getNoncestr();
                payReq.timeStamp = request.getTimestamp();
                payReq.sign = request.getSign();
                iwxapi.sendReq(payReq);

            }
        };
        // The request is sent from a new background thread, and the method returns at once without
        // waiting for any result.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Draws the agreement text in orange without underline. When tapped, it opens the stored
     * protectUserUrl in X5WebViewActivity with the app name saved in initShow appended as the name
     * query parameter.
     */
    private class VipAgreementSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            // Calling super is skipped, so only the color and underline set here apply; context is
            // not declared in this class.
            ds.setColor(context.getResources().getColor(R.color.orange));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // Both values are read from SPUtils at tap time, so a URL stored after this screen
            // opened is still picked up.
            String protectUserUrl = SPUtils.getString("protectUserUrl");
            String appName = SPUtils.getString("appName");
            X5WebViewActivity.start(OpenVipActivity.this,
                    protectUserUrl + "?name=" + appName, 1002, "会员服务协议");
        }
    }
}
