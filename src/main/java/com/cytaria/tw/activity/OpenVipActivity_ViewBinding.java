/*
 * Binds an OpenVipActivity's widget fields to views in its layout, and sends clicks on five of
 * them (the back image, the two pay rows, the pay text and the sdk-pay row) to the activity's
 * onViewClicked. Each of those five clicks goes through a debouncing listener. Every lookup is
 * required, so a missing id or a view of the wrong class makes the constructor throw. unbind
 * undoes the work in a fixed order: it nulls the activity's fields, then detaches the five
 * listeners through the private view fields, then lets the base binding clear its own state. A
 * second call to unbind throws.
 */
package com.cytaria.tw.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaria.tw.R;

public class OpenVipActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity's fields. Nulling it in unbind marks the binding as
   * cleared.
   */
  private OpenVipActivity target;

  /**
   * Each of these five fields holds a view that received a listener. They are kept apart from the
   * activity's fields because unbind detaches the listeners only after those fields are already
   * null.
   */
  private View imagLeftBackView;

  private View zfbPayRelaView;

  private View wxPayRelaView;

  private View payTvView;

  private View wxSdkpayRelaView;

  @UiThread
  public OpenVipActivity_ViewBinding(OpenVipActivity target) {
    // This form searches the activity's whole window decor view, so every id below must exist
    // somewhere in that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenVipActivity_ViewBinding(final OpenVipActivity target, View source) {
    // The base binding binds whatever fields it declares before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // The lookup and the cast are separate steps because the same view also receives a listener.
    // The description string only appears in the exception message when the id is missing or the
    // class is wrong.
    view = Utils.findRequiredView(source, R.id.imag_left_back, "field 'imagLeftBack' and method 'onViewClicked'");
    target.imagLeftBack = Utils.castView(view, R.id.imag_left_back, "field 'imagLeftBack'", ImageView.class);
    imagLeftBackView = view;
    // A debouncing listener collapses a burst of rapid taps into one call of onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener are found and cast in one step. The layout id differs in spelling
    // from the field name, and only the id decides which view is bound.
    target.vipTopname = Utils.findRequiredViewAsType(source, R.id.titile_name_tv, "field 'vipTopname'", TextView.class);
    target.vipUserHeradImg = Utils.findRequiredViewAsType(source, R.id.vip_user_herad_img, "field 'vipUserHeradImg'", ImageView.class);
    target.vipUserNameTv = Utils.findRequiredViewAsType(source, R.id.vip_user_name_tv, "field 'vipUserNameTv'", TextView.class);
    target.vipPromptTv = Utils.findRequiredViewAsType(source, R.id.vip_prompt_tv, "field 'vipPromptTv'", TextView.class);
    target.topUserDataRelative = Utils.findRequiredViewAsType(source, R.id.top_user_data_relative, "field 'topUserDataRelative'", RelativeLayout.class);
    target.vipGoldRecyclerview = Utils.findRequiredViewAsType(source, R.id.vip_gold_recyclerview, "field 'vipGoldRecyclerview'", RecyclerView.class);
    target.vipPayRecyclerview = Utils.findRequiredViewAsType(source, R.id.vip_pay_recyclerview, "field 'vipPayRecyclerview'", RecyclerView.class);
    target.zfbTv = Utils.findRequiredViewAsType(source, R.id.zfb_tv, "field 'zfbTv'", TextView.class);
    target.zfbCheckPay = Utils.findRequiredViewAsType(source, R.id.zfb_CheckPay, "field 'zfbCheckPay'", CheckBox.class);
    // The two pay rows, the pay text and the sdk-pay row all call the same onViewClicked. The
    // handler must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.zfb_pay_rela, "field 'zfbPayRela' and method 'onViewClicked'");
    target.zfbPayRela = Utils.castView(view, R.id.zfb_pay_rela, "field 'zfbPayRela'", RelativeLayout.class);
    zfbPayRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wxTv = Utils.findRequiredViewAsType(source, R.id.wx_tv, "field 'wxTv'", TextView.class);
    target.wxCheckPay = Utils.findRequiredViewAsType(source, R.id.wx_CheckPay, "field 'wxCheckPay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.wx_pay_rela, "field 'wxPayRela' and method 'onViewClicked'");
    target.wxPayRela = Utils.castView(view, R.id.wx_pay_rela, "field 'wxPayRela'", RelativeLayout.class);
    wxPayRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payAmountTv = Utils.findRequiredViewAsType(source, R.id.pay_amount_tv, "field 'payAmountTv'", TextView.class);
    target.discountAmountTv = Utils.findRequiredViewAsType(source, R.id.discount_amount_tv, "field 'discountAmountTv'", TextView.class);
    target.agreementPromptTv = Utils.findRequiredViewAsType(source, R.id.agreement_prompt_tv, "field 'agreementPromptTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'onViewClicked'");
    target.payTv = Utils.castView(view, R.id.pay_tv, "field 'payTv'", TextView.class);
    payTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomRelative = Utils.findRequiredViewAsType(source, R.id.bottom_relative, "field 'bottomRelative'", RelativeLayout.class);
    target.payTypeLine = Utils.findRequiredViewAsType(source, R.id.pay_type_line, "field 'payTypeLine'", LinearLayout.class);
    target.wxsdkTv = Utils.findRequiredViewAsType(source, R.id.wxsdk_tv, "field 'wxsdkTv'", TextView.class);
    target.wxsdkCheckPay = Utils.findRequiredViewAsType(source, R.id.wxsdk_CheckPay, "field 'wxsdkCheckPay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.wx_sdkpay_rela, "field 'wxSdkpayRela' and method 'onViewClicked'");
    target.wxSdkpayRela = Utils.castView(view, R.id.wx_sdkpay_rela, "field 'wxSdkpayRela'", RelativeLayout.class);
    wxSdkpayRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a second call fails at the guard instead of dereferencing
    // nulled view fields.
    this.target = null;

    target.imagLeftBack = null;
    target.vipTopname = null;
    target.vipUserHeradImg = null;
    target.vipUserNameTv = null;
    target.vipPromptTv = null;
    target.topUserDataRelative = null;
    target.vipGoldRecyclerview = null;
    target.vipPayRecyclerview = null;
    target.zfbTv = null;
    target.zfbCheckPay = null;
    target.zfbPayRela = null;
    target.wxTv = null;
    target.wxCheckPay = null;
    target.wxPayRela = null;
    target.payAmountTv = null;
    target.discountAmountTv = null;
    target.agreementPromptTv = null;
    target.payTv = null;
    target.bottomRelative = null;
    target.payTypeLine = null;
    target.wxsdkTv = null;
    target.wxsdkCheckPay = null;
    target.wxSdkpayRela = null;

    // Removing each listener drops the view's reference to the anonymous listener, which captures
    // the activity.
    imagLeftBackView.setOnClickListener(null);
    imagLeftBackView = null;
    zfbPayRelaView.setOnClickListener(null);
    zfbPayRelaView = null;
    wxPayRelaView.setOnClickListener(null);
    wxPayRelaView = null;
    payTvView.setOnClickListener(null);
    payTvView = null;
    wxSdkpayRelaView.setOnClickListener(null);
    wxSdkpayRelaView = null;

    // The base state is cleared last, after this class has released everything it set.
    super.unbind();
  }
}
