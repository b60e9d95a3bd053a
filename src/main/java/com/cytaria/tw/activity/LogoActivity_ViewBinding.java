/*
 * Binds a LogoActivity's views by id when built and releases them on unbind. Six views become
 * click sources that all call the activity's onViewClicked through debouncing listeners; the rest
 * are plain field assignments. Required lookups make a missing or mistyped view fail at
 * construction.
 */
package com.cytaria.tw.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaria.tw.R;

public class LogoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LogoActivity target;

  /**
   * The six clickable views are kept here, so unbind can still reach them after it nulls the
   * activity's fields.
   */
  private View closeImagView;
  private View clearImagView;
  private View imageShowAndHideView;
  private View logoTvView;
  private View forgetPwdTvView;
  private View registerAccountTvView;

  /**
   * Searches the activity's whole window, so the activity must already have set its content view.
   */
  public LogoActivity_ViewBinding(LogoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The activity parameter is final because the anonymous listeners below capture it.
   */
  public LogoActivity_ViewBinding(final LogoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each clickable view is found uncast, cast into the activity field, remembered privately and
    // given a debouncing listener. That four-step pattern repeats for all six.
    view = Utils.findRequiredView(source, R.id.close_imag, "field 'closeImag' and method 'onViewClicked'");
    target.closeImag = Utils.castView(view, R.id.close_imag, "field 'closeImag'", ImageView.class);
    closeImagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six forward to one handler that receives the clicked view, so onViewClicked must
        // branch on which view it gets.
        target.onViewClicked(p0);
      }
    });
    // hintImag, phoneNumEdit and pwdNumEdit are bound without listeners; the two EditText fields
    // are only located here.
    target.hintImag = Utils.findRequiredViewAsType(source, R.id.hint_imag, "field 'hintImag'", ImageView.class);
    target.phoneNumEdit = Utils.findRequiredViewAsType(source, R.id.phone_num_edit, "field 'phoneNumEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_imag, "field 'clearImag' and method 'onViewClicked'");
    target.clearImag = Utils.castView(view, R.id.clear_imag, "field 'clearImag'", ImageView.class);
    clearImagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pwdNumEdit = Utils.findRequiredViewAsType(source, R.id.pwd_num_edit, "field 'pwdNumEdit'", EditText.class);
    // The cast requires an ImageView at this id; any other class makes construction throw
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.image_show_and_hide, "field 'imageShowAndHide' and method 'onViewClicked'");
    target.imageShowAndHide = Utils.castView(view, R.id.image_show_and_hide, "field 'imageShowAndHide'", ImageView.class);
    imageShowAndHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logo_tv, "field 'logoTv' and method 'onViewClicked'");
    target.logoTv = Utils.castView(view, R.id.logo_tv, "field 'logoTv'", TextView.class);
    logoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd_tv, "field 'forgetPwdTv' and method 'onViewClicked'");
    target.forgetPwdTv = Utils.castView(view, R.id.forget_pwd_tv, "field 'forgetPwdTv'", TextView.class);
    forgetPwdTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_account_tv, "field 'registerAccountTv' and method 'onViewClicked'");
    target.registerAccountTv = Utils.castView(view, R.id.register_account_tv, "field 'registerAccountTv'", TextView.class);
    registerAccountTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogoActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImag = null;
    target.hintImag = null;
    target.phoneNumEdit = null;
    target.clearImag = null;
    target.pwdNumEdit = null;
    target.imageShowAndHide = null;
    target.logoTv = null;
    target.forgetPwdTv = null;
    target.registerAccountTv = null;

    // Listeners are removed after the fields are nulled, using the private references, which stay
    // valid until this point.
    closeImagView.setOnClickListener(null);
    closeImagView = null;
    clearImagView.setOnClickListener(null);
    clearImagView = null;
    imageShowAndHideView.setOnClickListener(null);
    imageShowAndHideView = null;
    logoTvView.setOnClickListener(null);
    logoTvView = null;
    forgetPwdTvView.setOnClickListener(null);
    forgetPwdTvView = null;
    registerAccountTvView.setOnClickListener(null);
    registerAccountTvView = null;

    // The parent's unbind then drops its own reference to the activity.
    super.unbind();
  }
}
