/*
 * Binds MainActivity's frame, bottom navigation bar and one plain view from the window when
 * constructed. unbind clears those three fields once, then the parent releases its reference.
 */
package com.cytaria.tw.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cytaria.tw.R;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    // None of these views gets a listener; viewMain is bound untyped as a plain View.
    target.loanFrame = Utils.findRequiredViewAsType(source, R.id.loan_frame, "field 'loanFrame'", FrameLayout.class);
    target.bottom_navigation_bar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottom_navigation_bar'", BottomNavigationBar.class);
    target.viewMain = Utils.findRequiredView(source, R.id.view_main, "field 'viewMain'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Throws on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loanFrame = null;
    target.bottom_navigation_bar = null;
    target.viewMain = null;

    super.unbind();
  }
}
