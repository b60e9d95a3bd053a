/*
 * Wires X5WebViewActivity's view fields and click handlers from a view tree in ButterKnife style.
 * The one-argument constructor uses the window's decor view as the source. Each view is looked up
 * by id and must exist with the expected type, or binding fails with the given description. The
 * back icon and browser text get debouncing listeners that forward to onViewClicked. unbind
 * reverses this, nulling fields and detaching listeners before the base class unbinds.
 */
package com.cytaria.tw.X5Tencent;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaria.tw.R;
import com.cytaria.tw.activity.BaseActivity_ViewBinding;

public class X5WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings cleared.
   */
  private X5WebViewActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's field is already nulled.
   */
  private View imagLeftBackView;

  private View browserTvView;

  public X5WebViewActivity_ViewBinding(X5WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public X5WebViewActivity_ViewBinding(final X5WebViewActivity target, View source) {
    // The base binding handles the parent class's fields first.
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is missing from the source; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.imag_left_back, "field 'imagLeftBack' and method 'onViewClicked'");
    target.imagLeftBack = Utils.castView(view, R.id.imag_left_back, "field 'imagLeftBack'", ImageView.class);
    imagLeftBackView = view;
    // The debouncing listener ignores further clicks until it resets, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titileNameTv = Utils.findRequiredViewAsType(source, R.id.titile_name_tv, "field 'titileNameTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.id_wv_webview, "field 'mWebView'", X5WebView.class);
    target.relativeBackBg = Utils.findRequiredViewAsType(source, R.id.relative_back_bg, "field 'relativeBackBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.browser_tv, "field 'browserTv' and method 'onViewClicked'");
    target.browserTv = Utils.castView(view, R.id.browser_tv, "field 'browserTv'", TextView.class);
    browserTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    X5WebViewActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagLeftBack = null;
    target.titileNameTv = null;
    target.progressBar = null;
    // Clears the field; the activity's delayed destroy task keeps its own reference.
    target.mWebView = null;
    target.relativeBackBg = null;
    target.browserTv = null;

    // Listeners are detached so the views no longer reference the target through the anonymous
    // classes.
    imagLeftBackView.setOnClickListener(null);
    imagLeftBackView = null;
    browserTvView.setOnClickListener(null);
    browserTvView = null;

    super.unbind();
  }
}
