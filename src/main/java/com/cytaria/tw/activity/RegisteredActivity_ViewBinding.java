/*
 * Binds RegisteredActivity's annotated fields to views in its layout, and attaches debouncing
 * click listeners to six of them (close, clear, show/hide, confirm, agreement box and agreement
 * text). Every listener calls the activity's onViewClicked with the tapped view. A missing or
 * wrongly typed view makes the constructor throw. unbind nulls the activity's fields, then
 * detaches the six listeners through the private view fields, then clears the base binding, and a
 * second call throws.
 */
package com.cytaria.tw.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaria.tw.R;

public class RegisteredActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, and its null state is what the unbind guard checks.
   */
  private RegisteredActivity target;

  /**
   * These six fields hold the views that got listeners, so unbind can still detach those listeners
   * after the activity's own fields are nulled.
   */
  private View closeRegisterImagView;

  private View registerClearImag1View;

  private View imageShowAndHideView;

  private View registerOkTvView;

  private View registerProtocolImagView;

  private View registerProtocolTvView;

  @UiThread
  public RegisteredActivity_ViewBinding(RegisteredActivity target) {
    // Searches the activity's whole window decor view, so every id bound below must be present in
    // that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisteredActivity_ViewBinding(final RegisteredActivity target, View source) {
    // The base binding handles the fields it declares before this class binds the registration
    // widgets.
    super(target, source);

    this.target = target;

    View view;
    // Views that take a listener are found and cast in two steps, because the found view is also
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.close_register_imag, "field 'closeRegisterImag' and method 'onViewClicked'");
    target.closeRegisterImag = Utils.castView(view, R.id.close_register_imag, "field 'closeRegisterImag'", ImageView.class);
    closeRegisterImagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no listener are found and cast in one step.
    target.registerPhoneNumEdit = Utils.findRequiredViewAsType(source, R.id.register_phone_num_edit, "field 'registerPhoneNumEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_clear_imag1, "field 'registerClearImag1' and method 'onViewClicked'");
    target.registerClearImag1 = Utils.castView(view, R.id.register_clear_imag1, "field 'registerClearImag1'", ImageView.class);
    registerClearImag1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerPwdNumEdit = Utils.findRequiredViewAsType(source, R.id.register_pwd_num_edit, "field 'registerPwdNumEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_show_and_hide, "field 'imageShowAndHide' and method 'onViewClicked'");
    target.imageShowAndHide = Utils.castView(view, R.id.image_show_and_hide, "field 'imageShowAndHide'", ImageView.class);
    imageShowAndHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hintImag = Utils.findRequiredViewAsType(source, R.id.hint_imag, "field 'hintImag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.register_ok_tv, "field 'registerOkTv' and method 'onViewClicked'");
    target.registerOkTv = Utils.castView(view, R.id.register_ok_tv, "field 'registerOkTv'", TextView.class);
    registerOkTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_protocol_imag, "field 'registerProtocolImag' and method 'onViewClicked'");
    target.registerProtocolImag = Utils.castView(view, R.id.register_protocol_imag, "field 'registerProtocolImag'", ImageView.class);
    registerProtocolImagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_protocol_tv, "field 'registerProtocolTv' and method 'onViewClicked'");
    target.registerProtocolTv = Utils.castView(view, R.id.register_protocol_tv, "field 'registerProtocolTv'", TextView.class);
    registerProtocolTvView = view;
    // This listener is on the whole agreement TextView. The activity's switch has no case for its
    // id, so a tap reaches onViewClicked and then falls through without effect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and id label are bound last. initCode sets their text and visibility from the
    // launch extra.
    target.registerTitleNameTv = Utils.findRequiredViewAsType(source, R.id.register_title_name_tv, "field 'registerTitleNameTv'", TextView.class);
    target.mUserIdTv = Utils.findRequiredViewAsType(source, R.id.mUserId_tv, "field 'mUserIdTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisteredActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeRegisterImag = null;
    target.registerPhoneNumEdit = null;
    target.registerClearImag1 = null;
    target.registerPwdNumEdit = null;
    target.imageShowAndHide = null;
    target.hintImag = null;
    target.registerOkTv = null;
    target.registerProtocolImag = null;
    target.registerProtocolTv = null;
    target.registerTitleNameTv = null;
    target.mUserIdTv = null;

    // Each listener captures the activity, so clearing it keeps the views from holding the
    // activity after unbind.
    closeRegisterImagView.setOnClickListener(null);
    closeRegisterImagView = null;
    registerClearImag1View.setOnClickListener(null);
    registerClearImag1View = null;
    imageShowAndHideView.setOnClickListener(null);
    imageShowAndHideView = null;
    registerOkTvView.setOnClickListener(null);
    registerOkTvView = null;
    registerProtocolImagView.setOnClickListener(null);
    registerProtocolImagView = null;
    registerProtocolTvView.setOnClickListener(null);
    registerProtocolTvView = null;

    // The base binding is cleared after this class has released its own fields and listeners.
    super.unbind();
  }
}
