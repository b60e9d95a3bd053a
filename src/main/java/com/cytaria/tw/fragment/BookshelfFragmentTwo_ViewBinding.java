/*
 * Binds the fragment's layout views to its fields and routes clicks on four of those views to the
 * fragment's onViewClicked. The constructor runs the base class binding first, then looks up each
 * required id in the source view, casts it and stores it on the fragment. The four clickable views
 * are also kept in this object's own fields so their listeners can be removed later. unbind may
 * run only once: it nulls the fragment's fields, detaches the listeners, then hands off to the
 * base class.
 */
package com.cytaria.tw.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaria.tw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BookshelfFragmentTwo_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private BookshelfFragmentTwo target;

  /**
   * Clickable views are held here, apart from the fragment's fields, so unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View linCollectIdPublicView;

  private View linHistoryIdPublicView;

  private View loginOrContentTvView;

  private View noWorkLinearView;

  /**
   * Any id missing from source makes the Utils lookup throw, so the layout must contain every view
   * bound below.
   */
  public BookshelfFragmentTwo_ViewBinding(final BookshelfFragmentTwo target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string names both the field and the handler so a failed lookup reports what
    // the view was needed for.
    view = Utils.findRequiredView(source, R.id.lin_collect_id_public, "field 'linCollectIdPublic' and method 'onViewClicked'");
    target.linCollectIdPublic = Utils.castView(view, R.id.lin_collect_id_public, "field 'linCollectIdPublic'", LinearLayout.class);
    linCollectIdPublicView = view;
    // All four clickable views share one handler, so onViewClicked must tell them apart by the
    // view passed in. The debouncing listener drops a repeat click that comes before the earlier
    // one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_history_id_public, "field 'linHistoryIdPublic' and method 'onViewClicked'");
    target.linHistoryIdPublic = Utils.castView(view, R.id.lin_history_id_public, "field 'linHistoryIdPublic'", LinearLayout.class);
    linHistoryIdPublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field use findRequiredViewAsType, which finds and casts in one call.
    target.recycleCollectRecycler = Utils.findRequiredViewAsType(source, R.id.recycle_collect_recycler, "field 'recycleCollectRecycler'", RecyclerView.class);
    target.recycleHistoryRecycler = Utils.findRequiredViewAsType(source, R.id.recycle_history_recycler, "field 'recycleHistoryRecycler'", RecyclerView.class);
    target.text1Public = Utils.findRequiredViewAsType(source, R.id.text1_public, "field 'text1Public'", TextView.class);
    // idView1Public and idView2Public are stored as plain View with no cast, so any view type is
    // accepted for these ids.
    target.idView1Public = Utils.findRequiredView(source, R.id.id_view1_public, "field 'idView1Public'");
    target.text2Public = Utils.findRequiredViewAsType(source, R.id.text2_public, "field 'text2Public'", TextView.class);
    target.idView2Public = Utils.findRequiredView(source, R.id.id_view2_public, "field 'idView2Public'");
    target.imageNetwork = Utils.findRequiredViewAsType(source, R.id.image_network, "field 'imageNetwork'", ImageView.class);
    target.textNetworkFailure = Utils.findRequiredViewAsType(source, R.id.text_network_failure, "field 'textNetworkFailure'", TextView.class);
    target.textEfresh = Utils.findRequiredViewAsType(source, R.id.text_efresh, "field 'textEfresh'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.no_work_linear, "field 'noWorkLinear' and method 'onViewClicked'");
    target.noWorkLinear = Utils.castView(view, R.id.no_work_linear, "field 'noWorkLinear'", LinearLayout.class);
    noWorkLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nullContentLinear = Utils.findRequiredViewAsType(source, R.id.null_content_linear, "field 'nullContentLinear'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BookshelfFragmentTwo target = this.target;
    // Calling unbind twice throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the second-call check holds even if a later step throws.
    this.target = null;

    target.linCollectIdPublic = null;
    target.linHistoryIdPublic = null;
    target.recycleCollectRecycler = null;
    target.recycleHistoryRecycler = null;
    target.text1Public = null;
    target.idView1Public = null;
    target.text2Public = null;
    target.idView2Public = null;
    target.imageNetwork = null;
    target.textNetworkFailure = null;
    target.textEfresh = null;
    target.imageNullCartoon = null;
    target.textCartoon = null;
    target.loginOrContentTv = null;
    target.noWorkLinear = null;
    target.nullContentLinear = null;
    target.refreshLayout = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listener classes.
    linCollectIdPublicView.setOnClickListener(null);
    linCollectIdPublicView = null;
    linHistoryIdPublicView.setOnClickListener(null);
    linHistoryIdPublicView = null;
    loginOrContentTvView.setOnClickListener(null);
    loginOrContentTvView = null;
    noWorkLinearView.setOnClickListener(null);
    noWorkLinearView = null;

    // The base class is unbound last, reversing the constructor, where it was bound first.
    super.unbind();
  }
}
