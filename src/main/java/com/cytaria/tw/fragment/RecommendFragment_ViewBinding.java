/*
 * Binds the recommend fragment's views. The constructor looks up each required view in the source
 * layout and stores it in the matching field of the target, and it routes taps on the update,
 * popular and sort rows to the target's onViewClicked. Those three views are also kept here so
 * that unbind can detach their listeners. unbind clears every field it set and then lets the base
 * binding clear its own, and it succeeds only once per instance.
 */
package com.cytaria.tw.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaria.tw.R;
import com.cytaria.tw.utils.view.TranslucentScrollView;
import com.cytaria.tw.utils.view.TranslucentToolBar;
import com.youth.banner.Banner;

/**
 * RecommendFragment视图绑定
 * */
public class RecommendFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value here marks that the bindings were
   * already cleared.
   */
  private RecommendFragment target;

  /**
   * Clickable views held only so that unbind can remove their click listeners.
   */
  private View idUpdateView;
  private View idPopularView;
  private View idSortView;

  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    // The base binding fills the fields it owns before this class binds the fragment-specific
    // views.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.bannerIv = Utils.findRequiredViewAsType(source, R.id.banner_iv, "field 'bannerIv'", Banner.class);
    target.realBanner = Utils.findRequiredViewAsType(source, R.id.real_banner, "field 'realBanner'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.id_update, "field 'idUpdate' and method 'onViewClicked'");
    target.idUpdate = Utils.castView(view, R.id.id_update, "field 'idUpdate'", LinearLayout.class);
    idUpdateView = view;
    // DebouncingOnClickListener filters rapid repeat taps; all three rows share one handler, which
    // tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_popular, "field 'idPopular' and method 'onViewClicked'");
    target.idPopular = Utils.castView(view, R.id.id_popular, "field 'idPopular'", LinearLayout.class);
    idPopularView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_sort, "field 'idSort' and method 'onViewClicked'");
    target.idSort = Utils.castView(view, R.id.id_sort, "field 'idSort'", LinearLayout.class);
    idSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.translucentActionBar = Utils.findRequiredViewAsType(source, R.id.translucent_action_bar, "field 'translucentActionBar'", TranslucentToolBar.class);
    target.translucentScrollView = Utils.findRequiredViewAsType(source, R.id.translucent_scroll_view, "field 'translucentScrollView'", TranslucentScrollView.class);
    target.recyclerHome = Utils.findRequiredViewAsType(source, R.id.recycler_home, "field 'recyclerHome'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    // A second unbind fails here rather than touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerIv = null;
    target.realBanner = null;
    target.idUpdate = null;
    target.idPopular = null;
    target.idSort = null;
    target.translucentActionBar = null;
    target.translucentScrollView = null;
    target.recyclerHome = null;

    idUpdateView.setOnClickListener(null);
    idUpdateView = null;
    idPopularView.setOnClickListener(null);
    idPopularView = null;
    idSortView.setOnClickListener(null);
    idSortView = null;

    // Called last so the base class clears its own bindings after this class's.
    super.unbind();
  }
}
