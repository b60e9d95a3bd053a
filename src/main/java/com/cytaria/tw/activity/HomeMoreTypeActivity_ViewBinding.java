/*
 * Links the views of HomeMoreTypeActivity's layout to the activity's fields through ButterKnife.
 * The constructor looks up each required view under the source view and casts it to its declared
 * class. It stores the view in the matching activity field and sends clicks on the back image, the
 * no-network layout and the login-or-content text to the activity's onViewClicked. Those three
 * clickable views are also kept here so unbind can detach their listeners. unbind may run only
 * once after construction. It nulls the twelve fields the constructor filled and then lets
 * BaseActivity_ViewBinding release its own bindings.
 */
package com.cytaria.tw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaria.tw.R;

public class HomeMoreTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind. A null here marks the bindings as already cleared.
   */
  private HomeMoreTypeActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still remove the click listener after
   * those fields are nulled.
   */
  private View imagLeftBackView;
  private View noWorkLinearView;
  private View loginOrContentTvView;

  public HomeMoreTypeActivity_ViewBinding(HomeMoreTypeActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public HomeMoreTypeActivity_ViewBinding(final HomeMoreTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source. The description string only
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.imag_left_back, "field 'imagLeftBack' and method 'onViewClicked'");
    target.imagLeftBack = Utils.castView(view, R.id.imag_left_back, "field 'imagLeftBack'", ImageView.class);
    imagLeftBackView = view;
    // The debouncing listener ignores further clicks until the main thread runs the re-enable it
    // posts after an accepted click, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looks up and casts in one step. A view of another class makes it throw instead of assigning
    // a wrong type.
    target.titileNameTv = Utils.findRequiredViewAsType(source, R.id.titile_name_tv, "field 'titileNameTv'", TextView.class);
    target.relativeBackBg = Utils.findRequiredViewAsType(source, R.id.relative_back_bg, "field 'relativeBackBg'", RelativeLayout.class);
    target.recycleMoreRecycler = Utils.findRequiredViewAsType(source, R.id.recycle_more_recycler, "field 'recycleMoreRecycler'", RecyclerView.class);
    target.imageNetwork = Utils.findRequiredViewAsType(source, R.id.image_network, "field 'imageNetwork'", ImageView.class);
    target.textNetworkFailure = Utils.findRequiredViewAsType(source, R.id.text_network_failure, "field 'textNetworkFailure'", TextView.class);
    target.textEfresh = Utils.findRequiredViewAsType(source, R.id.text_efresh, "field 'textEfresh'", TextView.class);
    // Same sequence as the back image: look up, cast, keep the view for unbind, then route its
    // clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.no_work_linear, "field 'noWorkLinear' and method 'onViewClicked'");
    target.noWorkLinear = Utils.castView(view, R.id.no_work_linear, "field 'noWorkLinear'", LinearLayout.class);
    noWorkLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageNullCartoon = Utils.findRequiredViewAsType(source, R.id.image_null_cartoon, "field 'imageNullCartoon'", ImageView.class);
    target.textCartoon = Utils.findRequiredViewAsType(source, R.id.text_cartoon, "field 'textCartoon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_or_content_tv, "field 'loginOrContentTv' and method 'onViewClicked'");
    target.loginOrContentTv = Utils.castView(view, R.id.login_or_content_tv, "field 'loginOrContentTv'", TextView.class);
    loginOrContentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nullContentLinear = Utils.findRequiredViewAsType(source, R.id.null_content_linear, "field 'nullContentLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeMoreTypeActivity target = this.target;
    // A second unbind fails here instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above also rejects any later call.
    this.target = null;

    target.imagLeftBack = null;
    target.titileNameTv = null;
    target.relativeBackBg = null;
    target.recycleMoreRecycler = null;
    target.imageNetwork = null;
    target.textNetworkFailure = null;
    target.textEfresh = null;
    target.noWorkLinear = null;
    target.imageNullCartoon = null;
    target.textCartoon = null;
    target.loginOrContentTv = null;
    target.nullContentLinear = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener objects.
    imagLeftBackView.setOnClickListener(null);
    imagLeftBackView = null;
    noWorkLinearView.setOnClickListener(null);
    noWorkLinearView = null;
    loginOrContentTvView.setOnClickListener(null);
    loginOrContentTvView = null;

    // The parent's bindings are released only after this class's own.
    super.unbind();
  }
}
