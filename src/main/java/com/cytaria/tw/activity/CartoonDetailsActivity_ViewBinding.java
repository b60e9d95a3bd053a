/*
 * Connects a CartoonDetailsActivity to its layout. The constructor looks up each view by id,
 * checks its class and stores it in the activity's field. For views that take clicks, it also
 * installs a debouncing listener that forwards the click to the activity's onViewClicked. unbind
 * undoes this exactly once: it clears the activity's thirty-eight view fields, removes the
 * listeners, then lets the parent binding release its own reference. Because every lookup is
 * required, a layout without one of these ids fails when the binding is built rather than at first
 * use.
 */
package com.cytaria.tw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaria.tw.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the details screen's views and routes its nine clickable views to onViewClicked.
 */
public class CartoonDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields this binding fills. It is set in the constructor and cleared first
   * in unbind, so a null here marks a binding that has already been released.
   */
  private CartoonDetailsActivity target;

  /**
   * Each clickable view is also kept here, apart from the activity's field. unbind nulls the
   * activity fields before it removes the listeners, so it needs these references to reach the
   * views.
   */
  private View ivBgView;

  private View orderTvView;

  private View commentTvMainView;

  private View praiseGrayTvMainView;

  private View writeReviewTvView;

  private View startReadingTvMainView;

  private View refreshTvView;

  private View linDetailsIdView;

  private View linDirectoryIdView;

  /**
   * Uses the window's decor view as the search root, so every id below is looked up across the
   * whole window. It must run after the activity has set its content view, or the required lookups
   * fail.
   */
  public CartoonDetailsActivity_ViewBinding(CartoonDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CartoonDetailsActivity_ViewBinding(final CartoonDetailsActivity target, View source) {
    // The parent constructor records the same activity as its own target, which its unbind later
    // clears.
    super(target, source);

    this.target = target;

    // A temporary reused for every clickable view. It holds the raw lookup result until the cast,
    // the private field and the listener are set.
    View view;
    // A required lookup throws IllegalStateException when the id is absent or the view is not of
    // the given class. The quoted text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // Clickable views are found and cast in two steps, so the uncast view can be stored privately
    // and given the listener. The description names both the field and the handler, so a missing
    // view reports both.
    view = Utils.findRequiredView(source, R.id.iv, "field 'ivBg' and method 'onViewClicked'");
    target.ivBg = Utils.castView(view, R.id.iv, "field 'ivBg'", ImageView.class);
    ivBgView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // dispatched, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same handler with itself as the argument, so
        // onViewClicked must tell them apart, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.titleTagTv = Utils.findRequiredViewAsType(source, R.id.title_tag_tv, "field 'titleTagTv'", TextView.class);
    target.cartoonIntroductionTv = Utils.findRequiredViewAsType(source, R.id.cartoon_introduction_tv, "field 'cartoonIntroductionTv'", TextView.class);
    target.chapterDirectoryNumTv = Utils.findRequiredViewAsType(source, R.id.chapter_directory_num_tv, "field 'chapterDirectoryNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_tv, "field 'orderTv' and method 'onViewClicked'");
    target.orderTv = Utils.castView(view, R.id.order_tv, "field 'orderTv'", TextView.class);
    orderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_tv_main, "field 'commentTvMain' and method 'onViewClicked'");
    target.commentTvMain = Utils.castView(view, R.id.comment_tv_main, "field 'commentTvMain'", TextView.class);
    commentTvMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // commentTv and praiseGrayTv are bound as plain fields without listeners; only their
    // counterparts ending in Main react to clicks.
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'commentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.praise_gray_tv_main, "field 'praiseGrayTvMain' and method 'onViewClicked'");
    target.praiseGrayTvMain = Utils.castView(view, R.id.praise_gray_tv_main, "field 'praiseGrayTvMain'", TextView.class);
    praiseGrayTvMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.praiseGrayTv = Utils.findRequiredViewAsType(source, R.id.praise_gray_tv, "field 'praiseGrayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.write_review_tv, "field 'writeReviewTv' and method 'onViewClicked'");
    target.writeReviewTv = Utils.castView(view, R.id.write_review_tv, "field 'writeReviewTv'", TextView.class);
    writeReviewTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_reading_tv_main, "field 'startReadingTvMain' and method 'onViewClicked'");
    target.startReadingTvMain = Utils.castView(view, R.id.start_reading_tv_main, "field 'startReadingTvMain'", TextView.class);
    startReadingTvMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_tv, "field 'refreshTv' and method 'onViewClicked'");
    target.refreshTv = Utils.castView(view, R.id.refresh_tv, "field 'refreshTv'", TextView.class);
    refreshTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginOrContentTv = Utils.findRequiredViewAsType(source, R.id.login_or_content_tv, "field 'loginOrContentTv'", TextView.class);
    target.collectAndHistoryLin = Utils.findRequiredViewAsType(source, R.id.collect_and_history_lin, "field 'collectAndHistoryLin'", LinearLayout.class);
    target.noWorkLinear = Utils.findRequiredViewAsType(source, R.id.no_work_linear, "field 'noWorkLinear'", LinearLayout.class);
    target.refreshLine = Utils.findRequiredViewAsType(source, R.id.refresh_line, "field 'refreshLine'", LinearLayout.class);
    // The three RecyclerView fields are only located here; this binding attaches no adapter or
    // layout manager to them.
    target.commentRecycler = Utils.findRequiredViewAsType(source, R.id.comment_recycler, "field 'commentRecycler'", RecyclerView.class);
    target.youLikeRecycler = Utils.findRequiredViewAsType(source, R.id.you_like_recycler, "field 'youLikeRecycler'", RecyclerView.class);
    target.orderRecycler = Utils.findRequiredViewAsType(source, R.id.order_recycler, "field 'orderRecycler'", RecyclerView.class);
    target.itemCartoonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.item_cartoon_refreshLayout, "field 'itemCartoonRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_details_id, "field 'linDetailsId' and method 'onViewClicked'");
    target.linDetailsId = Utils.castView(view, R.id.lin_details_id, "field 'linDetailsId'", LinearLayout.class);
    linDetailsIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_directory_id, "field 'linDirectoryId' and method 'onViewClicked'");
    target.linDirectoryId = Utils.castView(view, R.id.lin_directory_id, "field 'linDirectoryId'", LinearLayout.class);
    linDirectoryIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutDetailsLin = Utils.findRequiredViewAsType(source, R.id.layout_details_lin, "field 'layoutDetailsLin'", LinearLayout.class);
    target.layoutOrderLin = Utils.findRequiredViewAsType(source, R.id.layout_order_lin, "field 'layoutOrderLin'", LinearLayout.class);
    target.bottomLineId = Utils.findRequiredViewAsType(source, R.id.bottom_line_id, "field 'bottomLineId'", LinearLayout.class);
    target.text1Details = Utils.findRequiredViewAsType(source, R.id.text1_details, "field 'text1Details'", TextView.class);
    // idView1 and idView2 use the untyped lookup, so they are stored as plain View with no class
    // check.
    target.idView1 = Utils.findRequiredView(source, R.id.id_view1, "field 'idView1'");
    target.text2Directory = Utils.findRequiredViewAsType(source, R.id.text2_directory, "field 'text2Directory'", TextView.class);
    target.idView2 = Utils.findRequiredView(source, R.id.id_view2, "field 'idView2'");
    target.nullContentLinear = Utils.findRequiredViewAsType(source, R.id.null_content_linear, "field 'nullContentLinear'", LinearLayout.class);
    target.imageNullCartoon = Utils.findRequiredViewAsType(source, R.id.image_null_cartoon, "field 'imageNullCartoon'", ImageView.class);
    target.textCartoon = Utils.findRequiredViewAsType(source, R.id.text_cartoon, "field 'textCartoon'", TextView.class);
    target.imageNetwork = Utils.findRequiredViewAsType(source, R.id.image_network, "field 'imageNetwork'", ImageView.class);
    target.textNetworkFailure = Utils.findRequiredViewAsType(source, R.id.text_network_failure, "field 'textNetworkFailure'", TextView.class);
    target.textEfresh = Utils.findRequiredViewAsType(source, R.id.text_efresh, "field 'textEfresh'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable while this.target is nulled. Nulling it first
    // makes a second unbind fail at the check below instead of touching cleared views.
    CartoonDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field on the activity is cleared, so the activity no longer holds the view tree
    // after unbinding.
    target.toolbar = null;
    target.appbar = null;
    target.collapsingToolbarLayout = null;
    target.ivBg = null;
    target.titleTagTv = null;
    target.cartoonIntroductionTv = null;
    target.chapterDirectoryNumTv = null;
    target.orderTv = null;
    target.commentTvMain = null;
    target.commentTv = null;
    target.praiseGrayTvMain = null;
    target.praiseGrayTv = null;
    target.writeReviewTv = null;
    target.startReadingTvMain = null;
    target.refreshTv = null;
    target.loginOrContentTv = null;
    target.collectAndHistoryLin = null;
    target.noWorkLinear = null;
    target.refreshLine = null;
    target.commentRecycler = null;
    target.youLikeRecycler = null;
    target.orderRecycler = null;
    target.itemCartoonRefreshLayout = null;
    target.linDetailsId = null;
    target.linDirectoryId = null;
    target.layoutDetailsLin = null;
    target.layoutOrderLin = null;
    target.bottomLineId = null;
    target.text1Details = null;
    target.idView1 = null;
    target.text2Directory = null;
    target.idView2 = null;
    target.nullContentLinear = null;
    target.imageNullCartoon = null;
    target.textCartoon = null;
    target.imageNetwork = null;
    target.textNetworkFailure = null;
    target.textEfresh = null;

    // Listeners are removed through the private references, since the activity fields above are
    // already null. Removing them also drops the anonymous listeners' hold on the activity.
    ivBgView.setOnClickListener(null);
    ivBgView = null;
    orderTvView.setOnClickListener(null);
    orderTvView = null;
    commentTvMainView.setOnClickListener(null);
    commentTvMainView = null;
    praiseGrayTvMainView.setOnClickListener(null);
    praiseGrayTvMainView = null;
    writeReviewTvView.setOnClickListener(null);
    writeReviewTvView = null;
    startReadingTvMainView.setOnClickListener(null);
    startReadingTvMainView = null;
    refreshTvView.setOnClickListener(null);
    refreshTvView = null;
    linDetailsIdView.setOnClickListener(null);
    linDetailsIdView = null;
    linDirectoryIdView.setOnClickListener(null);
    linDirectoryIdView = null;

    // Runs last, so the parent clears its own reference to the activity only after this class has
    // finished with it.
    super.unbind();
  }
}
