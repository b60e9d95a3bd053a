/*
 * Connects a SeeCartoonActivity to its layout. Built with a root view, it fills the activity's
 * fields by id with type checks. For views that take clicks, it stores the view privately and
 * installs a debouncing listener calling the activity's onViewClicked. unbind may run only once:
 * it nulls the activity's thirty-four view fields, detaches each listener through the private
 * references, then calls the parent's unbind. A layout lacking any of these ids, or using a
 * different view class, makes construction throw.
 */
package com.cytaria.tw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaria.tw.R;
import com.cytaria.tw.utils.view.MySeekBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the reader's views and routes its eleven clickable views to onViewClicked.
 */
public class SeeCartoonActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity. A null value marks a binding already released, which is how unbind detects
   * a second call.
   */
  private SeeCartoonActivity target;

  /**
   * Clickable views are held here as well as in the activity. Their listeners can then be removed
   * after the activity's fields have been nulled.
   */
  private View seeImagLeftBackView;

  private View imageFingerprintView;

  private View lastWordTvView;

  private View directoryTvView;

  private View collectWhiteTvView;

  private View brightnessTvView;

  private View nextWordsTvView;

  private View closeImagView;

  private View orderTvView;

  private View payChapterTvView;

  private View openVipTvView;

  /**
   * Looks up views under the window's decor view, so the activity's content view must already be
   * set, or the first required lookup throws.
   */
  public SeeCartoonActivity_ViewBinding(SeeCartoonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeeCartoonActivity_ViewBinding(final SeeCartoonActivity target, View source) {
    // The parent constructor keeps its own reference to the same activity.
    super(target, source);

    this.target = target;

    // Reused for each clickable view between the uncast lookup and the listener setup.
    View view;
    // The first six fields are plain lookups with no listener. Each throws IllegalStateException
    // if the id is missing or the view has another class.
    target.textEfresh = Utils.findRequiredViewAsType(source, R.id.text_efresh, "field 'textEfresh'", TextView.class);
    target.imageNetwork = Utils.findRequiredViewAsType(source, R.id.image_network, "field 'imageNetwork'", ImageView.class);
    target.textCartoon = Utils.findRequiredViewAsType(source, R.id.text_cartoon, "field 'textCartoon'", TextView.class);
    target.imageNullCartoon = Utils.findRequiredViewAsType(source, R.id.image_null_cartoon, "field 'imageNullCartoon'", ImageView.class);
    target.nullContentLinear = Utils.findRequiredViewAsType(source, R.id.null_content_linear, "field 'nullContentLinear'", LinearLayout.class);
    // recycleSeecartoonId is only located; this binding attaches no adapter or layout manager to
    // it.
    target.recycleSeecartoonId = Utils.findRequiredViewAsType(source, R.id.recycle_seecartoon_id, "field 'recycleSeecartoonId'", RecyclerView.class);
    // The view is found uncast first, so the same object can be cast into the activity field, kept
    // privately and given a listener. The description names the handler too, so a missing view
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.see_imag_left_back, "field 'seeImagLeftBack' and method 'onViewClicked'");
    target.seeImagLeftBack = Utils.castView(view, R.id.see_imag_left_back, "field 'seeImagLeftBack'", ImageView.class);
    seeImagLeftBackView = view;
    // Debouncing drops a click that arrives while an earlier one is still being dispatched, so
    // rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same handler with the clicked view, so onViewClicked must
        // choose its action from that view.
        target.onViewClicked(p0);
      }
    });
    target.seeCartoonName = Utils.findRequiredViewAsType(source, R.id.see_cartoon_name, "field 'seeCartoonName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_fingerprint, "field 'imageFingerprint' and method 'onViewClicked'");
    target.imageFingerprint = Utils.castView(view, R.id.image_fingerprint, "field 'imageFingerprint'", ImageView.class);
    imageFingerprintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topSeecartoonLinear = Utils.findRequiredViewAsType(source, R.id.top_seecartoon_linear, "field 'topSeecartoonLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.last_word_tv, "field 'lastWordTv' and method 'onViewClicked'");
    target.lastWordTv = Utils.castView(view, R.id.last_word_tv, "field 'lastWordTv'", TextView.class);
    lastWordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.directory_tv, "field 'directoryTv' and method 'onViewClicked'");
    target.directoryTv = Utils.castView(view, R.id.directory_tv, "field 'directoryTv'", TextView.class);
    directoryTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_white_tv, "field 'collectWhiteTv' and method 'onViewClicked'");
    target.collectWhiteTv = Utils.castView(view, R.id.collect_white_tv, "field 'collectWhiteTv'", TextView.class);
    collectWhiteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brightness_tv, "field 'brightnessTv' and method 'onViewClicked'");
    target.brightnessTv = Utils.castView(view, R.id.brightness_tv, "field 'brightnessTv'", TextView.class);
    brightnessTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mySeekBar is checked against the MySeekBar class, so a view of any other class at this id
    // fails the lookup at construction.
    target.mySeekBar = Utils.findRequiredViewAsType(source, R.id.mySeekBar, "field 'mySeekBar'", MySeekBar.class);
    view = Utils.findRequiredView(source, R.id.next_words_tv, "field 'nextWordsTv' and method 'onViewClicked'");
    target.nextWordsTv = Utils.castView(view, R.id.next_words_tv, "field 'nextWordsTv'", TextView.class);
    nextWordsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomSeecartoonLinear = Utils.findRequiredViewAsType(source, R.id.bottom_seecartoon_linear, "field 'bottomSeecartoonLinear'", LinearLayout.class);
    // drawerId is only located as a DrawerLayout; this binding sets no drawer listener.
    target.drawerId = Utils.findRequiredViewAsType(source, R.id.drawer_id, "field 'drawerId'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.close_imag, "field 'closeImag' and method 'onViewClicked'");
    target.closeImag = Utils.castView(view, R.id.close_imag, "field 'closeImag'", ImageView.class);
    closeImagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chapterDirectoryNumTv = Utils.findRequiredViewAsType(source, R.id.chapter_directory_num_tv, "field 'chapterDirectoryNumTv'", TextView.class);
    target.cartoonChapterName = Utils.findRequiredViewAsType(source, R.id.cartoon_chapter_name, "field 'cartoonChapterName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_tv, "field 'orderTv' and method 'onViewClicked'");
    target.orderTv = Utils.castView(view, R.id.order_tv, "field 'orderTv'", TextView.class);
    orderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderRecycler = Utils.findRequiredViewAsType(source, R.id.order_recycler, "field 'orderRecycler'", RecyclerView.class);
    target.itemCartoonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.item_cartoon_refreshLayout, "field 'itemCartoonRefreshLayout'", SmartRefreshLayout.class);
    target.layoutOrderLin = Utils.findRequiredViewAsType(source, R.id.layout_order_lin, "field 'layoutOrderLin'", LinearLayout.class);
    target.noWorkLinear = Utils.findRequiredViewAsType(source, R.id.no_work_linear, "field 'noWorkLinear'", LinearLayout.class);
    // windLinear is bound as a RelativeLayout, unlike the LinearLayout fields around it, so the
    // layout must use that class at this id.
    target.windLinear = Utils.findRequiredViewAsType(source, R.id.wind_linear, "field 'windLinear'", RelativeLayout.class);
    target.payWindLinear = Utils.findRequiredViewAsType(source, R.id.pay_wind_linear, "field 'payWindLinear'", LinearLayout.class);
    target.lineFingerprint = Utils.findRequiredViewAsType(source, R.id.line_fingerprint, "field 'lineFingerprint'", LinearLayout.class);
    // integralTv and goldTv are located without listeners; only payChapterTv and openVipTv below
    // take clicks in this group.
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integralTv'", TextView.class);
    target.goldTv = Utils.findRequiredViewAsType(source, R.id.gold_tv, "field 'goldTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_chapter_tv, "field 'payChapterTv' and method 'onViewClicked'");
    target.payChapterTv = Utils.castView(view, R.id.pay_chapter_tv, "field 'payChapterTv'", TextView.class);
    payChapterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_vip_tv, "field 'openVipTv' and method 'onViewClicked'");
    target.openVipTv = Utils.castView(view, R.id.open_vip_tv, "field 'openVipTv'", TextView.class);
    openVipTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginOrContentTv = Utils.findRequiredViewAsType(source, R.id.login_or_content_tv, "field 'loginOrContentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SeeCartoonActivity target = this.target;
    // A null target means unbind already ran, so this call throws instead of clearing views twice.
    // The local copy keeps the activity in reach once this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the activity from holding the view tree after unbinding.
    target.textEfresh = null;
    target.imageNetwork = null;
    target.textCartoon = null;
    target.imageNullCartoon = null;
    target.nullContentLinear = null;
    target.recycleSeecartoonId = null;
    target.seeImagLeftBack = null;
    target.seeCartoonName = null;
    target.imageFingerprint = null;
    target.topSeecartoonLinear = null;
    target.lastWordTv = null;
    target.directoryTv = null;
    target.collectWhiteTv = null;
    target.brightnessTv = null;
    target.mySeekBar = null;
    target.nextWordsTv = null;
    target.bottomSeecartoonLinear = null;
    target.drawerId = null;
    target.closeImag = null;
    target.chapterDirectoryNumTv = null;
    target.cartoonChapterName = null;
    target.orderTv = null;
    target.orderRecycler = null;
    target.itemCartoonRefreshLayout = null;
    target.layoutOrderLin = null;
    target.noWorkLinear = null;
    target.windLinear = null;
    target.payWindLinear = null;
    target.lineFingerprint = null;
    target.integralTv = null;
    target.goldTv = null;
    target.payChapterTv = null;
    target.openVipTv = null;
    target.loginOrContentTv = null;

    // Listeners are detached through the private references, because the matching activity fields
    // are already null. This also drops the anonymous listeners' captured reference to the
    // activity.
    seeImagLeftBackView.setOnClickListener(null);
    seeImagLeftBackView = null;
    imageFingerprintView.setOnClickListener(null);
    imageFingerprintView = null;
    lastWordTvView.setOnClickListener(null);
    lastWordTvView = null;
    directoryTvView.setOnClickListener(null);
    directoryTvView = null;
    collectWhiteTvView.setOnClickListener(null);
    collectWhiteTvView = null;
    brightnessTvView.setOnClickListener(null);
    brightnessTvView = null;
    nextWordsTvView.setOnClickListener(null);
    nextWordsTvView = null;
    closeImagView.setOnClickListener(null);
    closeImagView = null;
    orderTvView.setOnClickListener(null);
    orderTvView = null;
    payChapterTvView.setOnClickListener(null);
    payChapterTvView = null;
    openVipTvView.setOnClickListener(null);
    openVipTvView = null;

    // The parent runs last and clears its own reference to the activity.
    super.unbind();
  }
}
