/*
 * Connects WelcomeActivity's countdown TextView, searching the window's decor view by default.
 * unbind clears that field and the base bindings, and a second call throws IllegalStateException.
 */
package com.cytaria.tw.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cytaria.tw.R;

public class WelcomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WelcomeActivity target;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    super(target, source);

    this.target = target;

    // The lookup fails if the layout has no count_down_tv.
    target.count_down_tv = Utils.findRequiredViewAsType(source, R.id.count_down_tv, "field 'count_down_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.count_down_tv = null;

    super.unbind();
  }
}
