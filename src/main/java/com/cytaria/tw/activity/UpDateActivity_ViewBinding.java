/*
 * Connects UpDateActivity's fields to the views in its layout and routes clicks to onViewClicked.
 * Each required view is looked up in the source view and cast. Four of them also get a
 * DebouncingOnClickListener that forwards to onViewClicked, and those views are kept in fields so
 * unbind can detach the listeners. The one-argument constructor searches the activity window's
 * decor view. unbind may run only once; a second call throws.
 */
package com.cytaria.tw.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaria.tw.R;

public class UpDateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UpDateActivity target;

  /**
   * Kept only so unbind can remove each clickable view's listener after the activity's own fields
   * are nulled.
   */
  private View closeForgetpwdImagView;
  private View imageShowOldView;
  private View imageShowNewpwdView;
  private View updatepwdOkTvView;

  public UpDateActivity_ViewBinding(UpDateActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public UpDateActivity_ViewBinding(final UpDateActivity target, View source) {
    // The base binding fills its own fields before this class binds UpDateActivity's fields.
    super(target, source);

    this.target = target;

    View view;
    // The description string names both the field and the handler; ButterKnife puts it in the
    // error it raises when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.close_forgetpwd_imag, "field 'closeForgetpwdImag' and method 'onViewClicked'");
    target.closeForgetpwdImag = Utils.castView(view, R.id.close_forgetpwd_imag, "field 'closeForgetpwdImag'", ImageView.class);
    closeForgetpwdImagView = view;
    // ButterKnife's debouncing listener collapses rapid repeated taps into one call, so a double
    // tap on confirm sends one password request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single step, and no reference is kept
    // for unbind.
    target.updatePhoneNumTv = Utils.findRequiredViewAsType(source, R.id.update_phone_num_tv, "field 'updatePhoneNumTv'", TextView.class);
    target.oldpwdNumEdit = Utils.findRequiredViewAsType(source, R.id.oldpwd_num_edit, "field 'oldpwdNumEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_show_old, "field 'imageShowOld' and method 'onViewClicked'");
    target.imageShowOld = Utils.castView(view, R.id.image_show_old, "field 'imageShowOld'", ImageView.class);
    imageShowOldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newpwdNumEdit = Utils.findRequiredViewAsType(source, R.id.newpwd_num_edit, "field 'newpwdNumEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_show_newpwd, "field 'imageShowNewpwd' and method 'onViewClicked'");
    target.imageShowNewpwd = Utils.castView(view, R.id.image_show_newpwd, "field 'imageShowNewpwd'", ImageView.class);
    imageShowNewpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hintImag = Utils.findRequiredViewAsType(source, R.id.hint_imag, "field 'hintImag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.updatepwd_ok_tv, "field 'updatepwdOkTv' and method 'onViewClicked'");
    target.updatepwdOkTv = Utils.castView(view, R.id.updatepwd_ok_tv, "field 'updatepwdOkTv'", TextView.class);
    updatepwdOkTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpDateActivity target = this.target;
    // This guard makes a second unbind fail loudly instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a later call always reaches the guard above.
    this.target = null;

    target.closeForgetpwdImag = null;
    target.updatePhoneNumTv = null;
    target.oldpwdNumEdit = null;
    target.imageShowOld = null;
    target.newpwdNumEdit = null;
    target.imageShowNewpwd = null;
    target.hintImag = null;
    target.updatepwdOkTv = null;

    // Listeners are removed so the views stop calling back into the activity after unbinding.
    closeForgetpwdImagView.setOnClickListener(null);
    closeForgetpwdImagView = null;
    imageShowOldView.setOnClickListener(null);
    imageShowOldView = null;
    imageShowNewpwdView.setOnClickListener(null);
    imageShowNewpwdView = null;
    updatepwdOkTvView.setOnClickListener(null);
    updatepwdOkTvView = null;

    // The base unbind runs last, after this class's own references are dropped.
    super.unbind();
  }
}
