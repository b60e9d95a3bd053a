package com.cytaria.tw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaria.tw.R;

/**
 * Wires the wallet screen's views to its fields. Each constructor looks up the views by id in the
 * given root, assigns them to the activity's fields, and attaches debounced click listeners that
 * all call onViewClicked. The clickable views are also kept here, so unbind can detach their
 * listeners and then clear every field. unbind may be called only once.
 */
public class MyWalletActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set until unbind. Clearing it there is how a second unbind call is detected.
   */
  private MyWalletActivity target;

  /**
   * Each clickable view is kept only so unbind can remove its listener; views that are not
   * clickable are not stored.
   */
  private View view7f0800f2;

  private View view7f080230;

  private View view7f080122;

  private View view7f080191;

  private View view7f080190;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the window's decor view as the root to search, so any view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A view that is missing from the layout makes this call throw, with the field and method
    // description from the string in the message.
    view = Utils.findRequiredView(source, R.id.imag_left_back, "field 'imagLeftBack' and method 'onViewClicked'");
    target.imagLeftBack = Utils.castView(view, R.id.imag_left_back, "field 'imagLeftBack'", ImageView.class);
    view7f0800f2 = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // released, so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titileNameTv = Utils.findRequiredViewAsType(source, R.id.titile_name_tv, "field 'titileNameTv'", TextView.class);
    target.relativeBackBg = Utils.findRequiredViewAsType(source, R.id.relative_back_bg, "field 'relativeBackBg'", RelativeLayout.class);
    target.goldBalanceTv = Utils.findRequiredViewAsType(source, R.id.gold_balance_tv, "field 'goldBalanceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_up_tv, "field 'topUpTv' and method 'onViewClicked'");
    target.topUpTv = Utils.castView(view, R.id.top_up_tv, "field 'topUpTv'", TextView.class);
    view7f080230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageFingerprint = Utils.findRequiredViewAsType(source, R.id.image_fingerprint, "field 'imageFingerprint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.line_fingerprint, "field 'lineFingerprint' and method 'onViewClicked'");
    target.lineFingerprint = Utils.castView(view, R.id.line_fingerprint, "field 'lineFingerprint'", LinearLayout.class);
    view7f080122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_pay_recording, "field 'realPayRecording' and method 'onViewClicked'");
    target.realPayRecording = Utils.castView(view, R.id.real_pay_recording, "field 'realPayRecording'", RelativeLayout.class);
    view7f080191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_gold_details, "field 'realGoldDetails' and method 'onViewClicked'");
    target.realGoldDetails = Utils.castView(view, R.id.real_gold_details, "field 'realGoldDetails'", RelativeLayout.class);
    view7f080190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // Reading the target and then clearing it makes a second call fail at once, before any field
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagLeftBack = null;
    target.titileNameTv = null;
    target.relativeBackBg = null;
    target.goldBalanceTv = null;
    target.topUpTv = null;
    target.imageFingerprint = null;
    target.lineFingerprint = null;
    target.realPayRecording = null;
    target.realGoldDetails = null;

    // The listeners are removed so the views no longer reference the listeners or the activity
    // they call.
    view7f0800f2.setOnClickListener(null);
    view7f0800f2 = null;
    view7f080230.setOnClickListener(null);
    view7f080230 = null;
    view7f080122.setOnClickListener(null);
    view7f080122 = null;
    view7f080191.setOnClickListener(null);
    view7f080191 = null;
    view7f080190.setOnClickListener(null);
    view7f080190 = null;

    // The superclass clears the bindings it made in its own constructor last.
    super.unbind();
  }
}
