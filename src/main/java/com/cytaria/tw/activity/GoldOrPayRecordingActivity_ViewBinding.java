/*
 * Connects GoldOrPayRecordingActivity to its layout. The constructor finds each required view
 * under a root, casts it to the field's type and stores it on the activity. It also gives the back
 * arrow and the empty-state button debounced click listeners, and both listeners call
 * onViewClicked. unbind reverses this by clearing every field and both listeners before the parent
 * binding clears its own. The binding holds the activity until unbind, and a second unbind throws.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoldOrPayRecordingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GoldOrPayRecordingActivity target;

  private View imagLeftBackView;

  private View loginOrContentTvView;

  public GoldOrPayRecordingActivity_ViewBinding(GoldOrPayRecordingActivity target) {
    // With only an activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public GoldOrPayRecordingActivity_ViewBinding(final GoldOrPayRecordingActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id raises an exception built from this description text, which names the field and
    // the method. The layout must therefore contain every id listed here.
    view = Utils.findRequiredView(source, R.id.imag_left_back, "field 'imagLeftBack' and method 'onViewClicked'");
    target.imagLeftBack = Utils.castView(view, R.id.imag_left_back, "field 'imagLeftBack'", ImageView.class);
    // The clickable view is kept so unbind can later remove its listener.
    imagLeftBackView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titileNameTv = Utils.findRequiredViewAsType(source, R.id.titile_name_tv, "field 'titileNameTv'", TextView.class);
    target.relativeBackBg = Utils.findRequiredViewAsType(source, R.id.relative_back_bg, "field 'relativeBackBg'", RelativeLayout.class);
    target.mGoldOrPayRecycler = Utils.findRequiredViewAsType(source, R.id.recycle_goldOrPay_recycler, "field 'mGoldOrPayRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imageNetwork = Utils.findRequiredViewAsType(source, R.id.image_network, "field 'imageNetwork'", ImageView.class);
    target.textNetworkFailure = Utils.findRequiredViewAsType(source, R.id.text_network_failure, "field 'textNetworkFailure'", TextView.class);
    target.textEfresh = Utils.findRequiredViewAsType(source, R.id.text_efresh, "field 'textEfresh'", TextView.class);
    target.noWorkLinear = Utils.findRequiredViewAsType(source, R.id.no_work_linear, "field 'noWorkLinear'", LinearLayout.class);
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
    GoldOrPayRecordingActivity target = this.target;
    // Clearing sets target to null, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagLeftBack = null;
    target.titileNameTv = null;
    target.relativeBackBg = null;
    target.mGoldOrPayRecycler = null;
    target.refreshLayout = null;
    target.imageNetwork = null;
    target.textNetworkFailure = null;
    target.textEfresh = null;
    target.noWorkLinear = null;
    target.imageNullCartoon = null;
    target.textCartoon = null;
    target.loginOrContentTv = null;
    target.nullContentLinear = null;

    // Removing the listeners drops their hold on the activity through the captured target.
    imagLeftBackView.setOnClickListener(null);
    imagLeftBackView = null;
    loginOrContentTvView.setOnClickListener(null);
    loginOrContentTvView = null;

    super.unbind();
  }
}
