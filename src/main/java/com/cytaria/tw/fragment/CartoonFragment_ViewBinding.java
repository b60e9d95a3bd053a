/*
 * Connects CartoonFragment's fields to views in its inflated layout and routes taps on thirteen of
 * them to the fragment's single onViewClicked(View). The constructor runs the parent binding
 * first. It then looks up each view by id, failing at once if one is missing or of the wrong type,
 * and keeps a reference to every clickable view. unbind reverses this: it clears the fields,
 * removes the click listeners from the kept views, and finally lets the parent clear its own
 * bindings.
 */
package com.cytaria.tw.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaria.tw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * CartoonFragment视图绑定
 * */
public class CartoonFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Stays non-null from construction until unbind; null means the bindings were cleared.
   */
  private CartoonFragment target;
  /**
   * These thirteen fields keep each clickable view, so unbind can still remove its listener after
   * the fragment's own fields have been nulled.
   */
  private View editNamePublicView;
  private View imageVipPublicView;
  private View textLookMoreView;
  private View orderBy_tv1View;
  private View orderBy_tv2View;
  private View orderBy_tv3View;
  private View gender_tv1View;
  private View gender_tv2View;
  private View gender_tv3View;
  private View gender_tv4View;
  private View endState_tv1View;
  private View endState_tv2View;
  private View endState_tv3View;

  /**
   * target is final because every anonymous listener below captures it and calls back into this
   * fragment instance.
   */
  public CartoonFragment_ViewBinding(final CartoonFragment target, View source) {
    // The parent binding runs first, against the same source view.
    super(target, source);

    this.target = target;

    // Reused for each clickable view: it holds the raw lookup until the cast is done and the
    // listener is attached.
    View view;
    // Display-only fields use findRequiredViewAsType, which throws IllegalStateException naming
    // the quoted field if the id is absent or the view has another type.
    target.recyclerChoice = Utils.findRequiredViewAsType(source, R.id.recycler_choice, "field 'recyclerChoice'", RecyclerView.class);
    target.nullContentLinear = Utils.findRequiredViewAsType(source, R.id.null_content_linear, "field 'nullContentLinear'", LinearLayout.class);
    target.loginOrContentTv = Utils.findRequiredViewAsType(source, R.id.login_or_content_tv, "field 'loginOrContentTv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollViewData = Utils.findRequiredViewAsType(source, R.id.scrollView_data, "field 'scrollViewData'", NestedScrollView.class);
    // Clickable views are looked up untyped first, because the listener only needs a View; the
    // description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.edit_name_public, "field 'editNamePublic' and method 'onViewClicked'");
    // castView throws if the view is not an EditText, so the field and the listener always point
    // at the same view.
    target.editNamePublic = Utils.castView(view, R.id.edit_name_public, "field 'editNamePublic'", EditText.class);
    editNamePublicView = view;
    // DebouncingOnClickListener drops a tap that arrives before the main thread has run the
    // re-enable it posted after the previous tap. Its flag is shared, so this holds across
    // different views too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; onViewClicked has to tell the thirteen sources apart by its id.
        target.onViewClicked(p0);
      }
    });
    target.tvSearchRightPublic = Utils.findRequiredViewAsType(source, R.id.tv_search_right_public, "field 'tvSearchRightPublic'", TextView.class);
    target.idIvSearchPublic = Utils.findRequiredViewAsType(source, R.id.id_iv_search_public, "field 'idIvSearchPublic'", LinearLayout.class);
    // Same lookup, cast and listener pattern as above, here for an ImageView.
    view = Utils.findRequiredView(source, R.id.image_vip_public, "field 'imageVipPublic' and method 'onViewClicked'");
    target.imageVipPublic = Utils.castView(view, R.id.image_vip_public, "field 'imageVipPublic'", ImageView.class);
    imageVipPublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myGridRecyclerType = Utils.findRequiredViewAsType(source, R.id.myGrid_recycler_type, "field 'myGridRecyclerType'", RecyclerView.class);
    // This tap also goes to onViewClicked, not to a method of its own.
    view = Utils.findRequiredView(source, R.id.text_look_more, "field 'textLookMore' and method 'onViewClicked'");
    target.textLookMore = Utils.castView(view, R.id.text_look_more, "field 'textLookMore'", TextView.class);
    textLookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layTransroot = Utils.findRequiredViewAsType(source, R.id.lay_transroot, "field 'layTransroot'", LinearLayout.class);
    // orderBy_tv1 to orderBy_tv3 each get their own listener object, but all three end in the same
    // handler.
    view = Utils.findRequiredView(source, R.id.orderBy_tv1, "field 'orderBy_tv1' and method 'onViewClicked'");
    target.orderBy_tv1 = Utils.castView(view, R.id.orderBy_tv1, "field 'orderBy_tv1'", TextView.class);
    orderBy_tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderBy_tv2, "field 'orderBy_tv2' and method 'onViewClicked'");
    target.orderBy_tv2 = Utils.castView(view, R.id.orderBy_tv2, "field 'orderBy_tv2'", TextView.class);
    orderBy_tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderBy_tv3, "field 'orderBy_tv3' and method 'onViewClicked'");
    target.orderBy_tv3 = Utils.castView(view, R.id.orderBy_tv3, "field 'orderBy_tv3'", TextView.class);
    orderBy_tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // gender_tv1 to gender_tv4 repeat the pattern, each cast to TextView.
    view = Utils.findRequiredView(source, R.id.gender_tv1, "field 'gender_tv1' and method 'onViewClicked'");
    target.gender_tv1 = Utils.castView(view, R.id.gender_tv1, "field 'gender_tv1'", TextView.class);
    gender_tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gender_tv2, "field 'gender_tv2' and method 'onViewClicked'");
    target.gender_tv2 = Utils.castView(view, R.id.gender_tv2, "field 'gender_tv2'", TextView.class);
    gender_tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gender_tv3, "field 'gender_tv3' and method 'onViewClicked'");
    target.gender_tv3 = Utils.castView(view, R.id.gender_tv3, "field 'gender_tv3'", TextView.class);
    gender_tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gender_tv4, "field 'gender_tv4' and method 'onViewClicked'");
    target.gender_tv4 = Utils.castView(view, R.id.gender_tv4, "field 'gender_tv4'", TextView.class);
    gender_tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // endState_tv1 to endState_tv3 follow the same pattern. Adding a clickable view here also
    // needs a kept field and matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.endState_tv1, "field 'endState_tv1' and method 'onViewClicked'");
    target.endState_tv1 = Utils.castView(view, R.id.endState_tv1, "field 'endState_tv1'", TextView.class);
    endState_tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endState_tv2, "field 'endState_tv2' and method 'onViewClicked'");
    target.endState_tv2 = Utils.castView(view, R.id.endState_tv2, "field 'endState_tv2'", TextView.class);
    endState_tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last clickable view; its kept reference is released last in unbind.
    view = Utils.findRequiredView(source, R.id.endState_tv3, "field 'endState_tv3' and method 'onViewClicked'");
    target.endState_tv3 = Utils.castView(view, R.id.endState_tv3, "field 'endState_tv3'", TextView.class);
    endState_tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are display-only, so no view reference is kept for them.
    target.noWorkLinear = Utils.findRequiredViewAsType(source, R.id.no_work_linear, "field 'noWorkLinear'", LinearLayout.class);
    target.textEfresh = Utils.findRequiredViewAsType(source, R.id.text_efresh, "field 'textEfresh'", TextView.class);
    target.imageNetwork = Utils.findRequiredViewAsType(source, R.id.image_network, "field 'imageNetwork'", ImageView.class);
    target.textNetworkFailure = Utils.findRequiredViewAsType(source, R.id.text_network_failure, "field 'textNetworkFailure'", TextView.class);
    target.imageNullCartoon = Utils.findRequiredViewAsType(source, R.id.image_null_cartoon, "field 'imageNullCartoon'", ImageView.class);
    target.editTextLinear = Utils.findRequiredViewAsType(source, R.id.editText_linear, "field 'editTextLinear'", LinearLayout.class);
    target.textCartoon = Utils.findRequiredViewAsType(source, R.id.text_cartoon, "field 'textCartoon'", TextView.class);
  }

  /**
   * May run once per binding; the fragment's fields are null afterwards, so they must not be read
   * after this call.
   */
  @Override
  public void unbind() {
    CartoonFragment target = this.target;
    // A second call throws here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the fragment stops holding its
    // layout's views.
    target.recyclerChoice = null;
    target.nullContentLinear = null;
    target.loginOrContentTv = null;
    target.refreshLayout = null;
    target.scrollViewData = null;
    target.editNamePublic = null;
    target.tvSearchRightPublic = null;
    target.idIvSearchPublic = null;
    target.imageVipPublic = null;
    target.myGridRecyclerType = null;
    target.textLookMore = null;
    target.layTransroot = null;
    target.orderBy_tv1 = null;
    target.orderBy_tv2 = null;
    target.orderBy_tv3 = null;
    target.gender_tv1 = null;
    target.gender_tv2 = null;
    target.gender_tv3 = null;
    target.gender_tv4 = null;
    target.endState_tv1 = null;
    target.endState_tv2 = null;
    target.endState_tv3 = null;
    target.noWorkLinear = null;
    target.textEfresh = null;
    target.imageNetwork = null;
    target.textNetworkFailure = null;
    target.imageNullCartoon = null;
    target.editTextLinear = null;
    target.textCartoon = null;

    // Removing the listeners drops the anonymous objects that capture the fragment; each kept view
    // reference is then cleared.
    editNamePublicView.setOnClickListener(null);
    editNamePublicView = null;
    imageVipPublicView.setOnClickListener(null);
    imageVipPublicView = null;
    textLookMoreView.setOnClickListener(null);
    textLookMoreView = null;
    orderBy_tv1View.setOnClickListener(null);
    orderBy_tv1View = null;
    orderBy_tv2View.setOnClickListener(null);
    orderBy_tv2View = null;
    orderBy_tv3View.setOnClickListener(null);
    orderBy_tv3View = null;
    gender_tv1View.setOnClickListener(null);
    gender_tv1View = null;
    gender_tv2View.setOnClickListener(null);
    gender_tv2View = null;
    gender_tv3View.setOnClickListener(null);
    gender_tv3View = null;
    gender_tv4View.setOnClickListener(null);
    gender_tv4View = null;
    endState_tv1View.setOnClickListener(null);
    endState_tv1View = null;
    endState_tv2View.setOnClickListener(null);
    endState_tv2View = null;
    endState_tv3View.setOnClickListener(null);
    endState_tv3View = null;

    // The parent clears its bindings last, the reverse of the constructor, where it ran first.
    super.unbind();
  }
}
