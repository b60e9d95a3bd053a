/*
 * Binds ForgetPasswordActivity's nine view fields to ids in its layout and routes taps on five of
 * them to the one onViewClicked(View) handler. That handler tells the views apart by the view
 * passed in. The constructor looks up each required id under the root and keeps the five clickable
 * views in their own fields. unbind nulls the activity's fields, detaches those five listeners and
 * then clears the base binding. unbind may run only once, and a second call throws.
 */
package com.cytaria.tw.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaria.tw.R;

public class ForgetPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; its being null marks the binding as already
   * cleared.
   */
  private ForgetPasswordActivity target;

  /**
   * Each of these five fields holds a clickable view so unbind can remove its listener after the
   * activity's own fields are nulled.
   */
  private View viewCloseForgetpwdImag;

  private View viewForgetpwdClearImag1;

  private View viewForgetpwdCaptchaTv;

  private View viewImageShowAndHideForgetpwd;

  private View viewForgetpwdOkTv;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id throws here, naming both the field and the method bound to it.
    View view = Utils.findRequiredView(source, R.id.close_forgetpwd_imag, "field 'closeForgetpwdImag' and method 'onViewClicked'");
    target.closeForgetpwdImag = Utils.castView(view, R.id.close_forgetpwd_imag, "field 'closeForgetpwdImag'", ImageView.class);
    viewCloseForgetpwdImag = view;
    // Debouncing drops a second tap that comes in quick succession, so a double tap on close
    // reaches onBackPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.forgetpwdPhoneNumEdit = Utils.findRequiredViewAsType(source, R.id.forgetpwd_phone_num_edit, "field 'forgetpwdPhoneNumEdit'", EditText.class);
    // The same local is reused for each clickable view; its value is saved into the matching field
    // before being replaced.
    view = Utils.findRequiredView(source, R.id.forgetpwd_clear_imag1, "field 'forgetpwdClearImag1' and method 'onViewClicked'");
    target.forgetpwdClearImag1 = Utils.castView(view, R.id.forgetpwd_clear_imag1, "field 'forgetpwdClearImag1'", ImageView.class);
    viewForgetpwdClearImag1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetpwdCaptchaEdit = Utils.findRequiredViewAsType(source, R.id.forgetpwd_captcha_edit, "field 'forgetpwdCaptchaEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forgetpwd_captcha_tv, "field 'forgetpwdCaptchaTv' and method 'onViewClicked'");
    target.forgetpwdCaptchaTv = Utils.castView(view, R.id.forgetpwd_captcha_tv, "field 'forgetpwdCaptchaTv'", TextView.class);
    viewForgetpwdCaptchaTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetpwdNumEdit = Utils.findRequiredViewAsType(source, R.id.forgetpwd_num_edit, "field 'forgetpwdNumEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_show_and_hide_forgetpwd, "field 'imageShowAndHideForgetpwd' and method 'onViewClicked'");
    target.imageShowAndHideForgetpwd = Utils.castView(view, R.id.image_show_and_hide_forgetpwd, "field 'imageShowAndHideForgetpwd'", ImageView.class);
    viewImageShowAndHideForgetpwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hintImag = Utils.findRequiredViewAsType(source, R.id.hint_imag, "field 'hintImag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.forgetpwd_ok_tv, "field 'forgetpwdOkTv' and method 'onViewClicked'");
    target.forgetpwdOkTv = Utils.castView(view, R.id.forgetpwd_ok_tv, "field 'forgetpwdOkTv'", TextView.class);
    viewForgetpwdOkTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeForgetpwdImag = null;
    target.forgetpwdPhoneNumEdit = null;
    target.forgetpwdClearImag1 = null;
    target.forgetpwdCaptchaEdit = null;
    target.forgetpwdCaptchaTv = null;
    target.forgetpwdNumEdit = null;
    target.imageShowAndHideForgetpwd = null;
    target.hintImag = null;
    target.forgetpwdOkTv = null;

    // Listeners are removed after the fields are nulled, which the saved view references make
    // possible.
    viewCloseForgetpwdImag.setOnClickListener(null);
    viewCloseForgetpwdImag = null;
    viewForgetpwdClearImag1.setOnClickListener(null);
    viewForgetpwdClearImag1 = null;
    viewForgetpwdCaptchaTv.setOnClickListener(null);
    viewForgetpwdCaptchaTv = null;
    viewImageShowAndHideForgetpwd.setOnClickListener(null);
    viewImageShowAndHideForgetpwd = null;
    viewForgetpwdOkTv.setOnClickListener(null);
    viewForgetpwdOkTv = null;

    // Base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
