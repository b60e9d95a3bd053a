/*
 * Connects MyFragment to its inflated layout using ButterKnife. The constructor looks up each view
 * by id inside the source view and stores it in a field of the target. For eleven clickable
 * containers it also installs a debouncing click listener that forwards to the single
 * target.onViewClicked method. Those eleven views are kept in fields of this class too, so that
 * unbind can later detach their listeners. Binding happens once per layout, and unbind reverses
 * it: target fields are nulled, listeners are removed, and then the base binding clears its own
 * part.
 */
package com.cytaria.tw.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaria.tw.R;

/**
 * The base binding runs first in the constructor and last in unbind, so its views are bound before
 * MyFragment's own views and released after them.
 */
public class MyFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held only until unbind; setting it to null marks the binding as cleared, which is how a second
   * unbind call is detected.
   */
  private MyFragment target;

  /**
   * Each clickable view is remembered here, apart from the target's typed field, because unbind
   * nulls the target fields first and still needs these references to remove the listeners.
   */
  private View orderLineImagView;
  private View myCouponLineView;
  private View dailyTaskLineView;
  private View historyRecordLineView;
  private View inviteFriendsRelativeView;
  private View writeInviteFriendsRelativeView;
  private View setUpRelativeView;
  private View loginRegisteredLinView;
  private View openVipRelativeView;
  private View customerServiceRelativeView;
  private View realBindingPhoneView;

  /**
   * Runs once per inflated layout. If an id is missing from the source hierarchy, or is bound to a
   * view of the wrong class, ButterKnife throws IllegalStateException here with the quoted
   * description naming the field, so layout ids and field types must stay in step.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    super(target, source);

    this.target = target;

    // Display-only views get a direct typed lookup with no listener attached.
    target.userHeradImag = Utils.findRequiredViewAsType(source, R.id.user_herad_imag, "field 'userHeradImag'", ImageView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'commentTv'", TextView.class);
    target.imagVip = Utils.findRequiredViewAsType(source, R.id.imag_vip, "field 'imagVip'", ImageView.class);
    target.vipLinearId = Utils.findRequiredViewAsType(source, R.id.vip_linear_id, "field 'vipLinearId'", LinearLayout.class);
    target.couponMoneyTv = Utils.findRequiredViewAsType(source, R.id.coupon_money_tv, "field 'couponMoneyTv'", TextView.class);
    // Reused for each clickable view: it is found as a plain View, cast into the typed field,
    // cached, and then given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.order_line_imag, "field 'orderLineImag' and method 'onViewClicked'");
    target.orderLineImag = Utils.castView(view, R.id.order_line_imag, "field 'orderLineImag'", LinearLayout.class);
    orderLineImagView = view;
    // DebouncingOnClickListener ignores clicks on any view that uses it until the main thread has
    // run the re-enable step posted by the accepted click, so a fast double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same method with the clicked view, so onViewClicked has
        // to tell the sources apart, for example by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_coupon_line, "field 'myCouponLine' and method 'onViewClicked'");
    target.myCouponLine = Utils.castView(view, R.id.my_coupon_line, "field 'myCouponLine'", LinearLayout.class);
    myCouponLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daily_task_line, "field 'dailyTaskLine' and method 'onViewClicked'");
    target.dailyTaskLine = Utils.castView(view, R.id.daily_task_line, "field 'dailyTaskLine'", LinearLayout.class);
    dailyTaskLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_record_line, "field 'historyRecordLine' and method 'onViewClicked'");
    target.historyRecordLine = Utils.castView(view, R.id.history_record_line, "field 'historyRecordLine'", LinearLayout.class);
    historyRecordLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_friends_relative, "field 'inviteFriendsRelative' and method 'onViewClicked'");
    target.inviteFriendsRelative = Utils.castView(view, R.id.invite_friends_relative, "field 'inviteFriendsRelative'", RelativeLayout.class);
    inviteFriendsRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.write_invite_friends_relative, "field 'writeInviteFriendsRelative' and method 'onViewClicked'");
    target.writeInviteFriendsRelative = Utils.castView(view, R.id.write_invite_friends_relative, "field 'writeInviteFriendsRelative'", RelativeLayout.class);
    writeInviteFriendsRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_up_relative, "field 'setUpRelative' and method 'onViewClicked'");
    target.setUpRelative = Utils.castView(view, R.id.set_up_relative, "field 'setUpRelative'", RelativeLayout.class);
    setUpRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_registered_lin, "field 'loginRegisteredLin' and method 'onViewClicked'");
    target.loginRegisteredLin = Utils.castView(view, R.id.login_registered_lin, "field 'loginRegisteredLin'", LinearLayout.class);
    loginRegisteredLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_vip_relative, "field 'openVipRelative' and method 'onViewClicked'");
    target.openVipRelative = Utils.castView(view, R.id.open_vip_relative, "field 'openVipRelative'", RelativeLayout.class);
    openVipRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are plain typed lookups placed between clickable rows; the lookup order only decides
    // which missing id is reported first.
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'usernameTv'", TextView.class);
    target.usernumTv = Utils.findRequiredViewAsType(source, R.id.usernum_tv, "field 'usernumTv'", TextView.class);
    target.vipNameTv = Utils.findRequiredViewAsType(source, R.id.vip_name_tv, "field 'vipNameTv'", TextView.class);
    target.vipTypeTv = Utils.findRequiredViewAsType(source, R.id.vip_type_tv, "field 'vipTypeTv'", TextView.class);
    target.openVipTv = Utils.findRequiredViewAsType(source, R.id.open_vip_tv, "field 'openVipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.customer_service_relative, "field 'customerServiceRelative' and method 'onViewClicked'");
    target.customerServiceRelative = Utils.castView(view, R.id.customer_service_relative, "field 'customerServiceRelative'", RelativeLayout.class);
    customerServiceRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textBindingPhone = Utils.findRequiredViewAsType(source, R.id.text_binding_phone, "field 'textBindingPhone'", TextView.class);
    target.rightImag = Utils.findRequiredViewAsType(source, R.id.right_imag, "field 'rightImag'", ImageView.class);
    // The last clickable view. Adding another one needs a cached field above and matching cleanup
    // in unbind.
    view = Utils.findRequiredView(source, R.id.real_binding_phone, "field 'realBindingPhone' and method 'onViewClicked'");
    target.realBindingPhone = Utils.castView(view, R.id.real_binding_phone, "field 'realBindingPhone'", RelativeLayout.class);
    realBindingPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once; a second call throws because target has already been set to null.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the binding counts as released even if a later step throws.
    this.target = null;

    // Dropping these references means the fragment no longer holds the old view hierarchy after
    // unbinding.
    target.userHeradImag = null;
    target.commentTv = null;
    target.imagVip = null;
    target.vipLinearId = null;
    target.couponMoneyTv = null;
    target.orderLineImag = null;
    target.myCouponLine = null;
    target.dailyTaskLine = null;
    target.historyRecordLine = null;
    target.inviteFriendsRelative = null;
    target.writeInviteFriendsRelative = null;
    target.setUpRelative = null;
    target.loginRegisteredLin = null;
    target.openVipRelative = null;
    target.usernameTv = null;
    target.usernumTv = null;
    target.vipNameTv = null;
    target.vipTypeTv = null;
    target.openVipTv = null;
    target.customerServiceRelative = null;
    target.textBindingPhone = null;
    target.rightImag = null;
    target.realBindingPhone = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, which
    // captures target.
    orderLineImagView.setOnClickListener(null);
    orderLineImagView = null;
    myCouponLineView.setOnClickListener(null);
    myCouponLineView = null;
    dailyTaskLineView.setOnClickListener(null);
    dailyTaskLineView = null;
    historyRecordLineView.setOnClickListener(null);
    historyRecordLineView = null;
    inviteFriendsRelativeView.setOnClickListener(null);
    inviteFriendsRelativeView = null;
    writeInviteFriendsRelativeView.setOnClickListener(null);
    writeInviteFriendsRelativeView = null;
    setUpRelativeView.setOnClickListener(null);
    setUpRelativeView = null;
    loginRegisteredLinView.setOnClickListener(null);
    loginRegisteredLinView = null;
    openVipRelativeView.setOnClickListener(null);
    openVipRelativeView = null;
    customerServiceRelativeView.setOnClickListener(null);
    customerServiceRelativeView = null;
    realBindingPhoneView.setOnClickListener(null);
    realBindingPhoneView = null;

    // The base binding is released last, mirroring the constructor, where it was bound first.
    super.unbind();
  }
}
