/*
 * ButterKnife binder for TranslucentScrollView: the one-argument constructor uses the view itself
 * as the search root, and the required translucent_action_bar child is looked up there, cast to
 * TranslucentToolBar and stored in the target's field.
 */
package com.cytaria.tw.utils.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaria.tw.R;

public class TranslucentScrollView_ViewBinding implements Unbinder {
  private TranslucentScrollView target;

  public TranslucentScrollView_ViewBinding(TranslucentScrollView target) {
    this(target, target);
  }

  public TranslucentScrollView_ViewBinding(TranslucentScrollView target, View source) {
    this.target = target;

    target.translucentActionBar = Utils.findRequiredViewAsType(source, R.id.translucent_action_bar, "field 'translucentActionBar'", TranslucentToolBar.class);
  }

  @Override
  public void unbind() {
    TranslucentScrollView target = this.target;
    // A second unbind fails because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.translucentActionBar = null;
  }
}
