/*
 * Connects CartoonSearchActivity's annotated fields to views in its layout and its cancel button
 * to onViewClicked, then undoes that on unbind. The constructor looks up each id under the given
 * root view and stores the view in the matching field of the target. It also keeps the clickable
 * view so its listener can be removed later. unbind may run only once after construction: it nulls
 * each field, detaches the listener and then lets the base binding clear its own state.
 */
package com.cytaria.tw.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaria.tw.R;

public class CartoonSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private CartoonSearchActivity target;

  /**
   * Kept apart from the target's field so unbind can still detach the listener after that field is
   * nulled.
   */
  private View viewTvSearchRightPublic;

  public CartoonSearchActivity_ViewBinding(CartoonSearchActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public CartoonSearchActivity_ViewBinding(CartoonSearchActivity target, View source) {
    // The base binding runs first, binding whatever BaseActivity declares before this class's
    // fields.
    super(target, source);

    this.target = target;

    target.editNamePublic = Utils.findRequiredViewAsType(source, R.id.edit_name_public, "field 'editNamePublic'", EditText.class);
    target.editTextLinear = Utils.findRequiredViewAsType(source, R.id.editText_linear, "field 'editTextLinear'", LinearLayout.class);
    // The required lookup throws when the id is absent; the text names the field and method for
    // that error message.
    View view = Utils.findRequiredView(source, R.id.tv_search_right_public, "field 'tvSearchRightPublic' and method 'onViewClicked'");
    target.tvSearchRightPublic = Utils.castView(view, R.id.tv_search_right_public, "field 'tvSearchRightPublic'", TextView.class);
    viewTvSearchRightPublic = view;
    // ButterKnife's debouncing listener drops a click that follows too closely after another, so
    // rapid taps on cancel reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imageVipPublic = Utils.findRequiredViewAsType(source, R.id.image_vip_public, "field 'imageVipPublic'", ImageView.class);
    target.idIvSearchPublic = Utils.findRequiredViewAsType(source, R.id.id_iv_search_public, "field 'idIvSearchPublic'", LinearLayout.class);
    target.layTransroot = Utils.findRequiredViewAsType(source, R.id.lay_transroot, "field 'layTransroot'", LinearLayout.class);
    target.readComicsRecycler = Utils.findRequiredViewAsType(source, R.id.read_comics_recycler, "field 'readComicsRecycler'", RecyclerView.class);
    target.imageNetwork = Utils.findRequiredViewAsType(source, R.id.image_network, "field 'imageNetwork'", ImageView.class);
    target.textNetworkFailure = Utils.findRequiredViewAsType(source, R.id.text_network_failure, "field 'textNetworkFailure'", TextView.class);
    target.textEfresh = Utils.findRequiredViewAsType(source, R.id.text_efresh, "field 'textEfresh'", TextView.class);
    target.noWorkLinear = Utils.findRequiredViewAsType(source, R.id.no_work_linear, "field 'noWorkLinear'", LinearLayout.class);
    target.imageNullCartoon = Utils.findRequiredViewAsType(source, R.id.image_null_cartoon, "field 'imageNullCartoon'", ImageView.class);
    target.textCartoon = Utils.findRequiredViewAsType(source, R.id.text_cartoon, "field 'textCartoon'", TextView.class);
    target.loginOrContentTv = Utils.findRequiredViewAsType(source, R.id.login_or_content_tv, "field 'loginOrContentTv'", TextView.class);
    target.nullContentLinear = Utils.findRequiredViewAsType(source, R.id.null_content_linear, "field 'nullContentLinear'", LinearLayout.class);
    target.readComicsLin = Utils.findRequiredViewAsType(source, R.id.read_comics_lin, "field 'readComicsLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CartoonSearchActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNamePublic = null;
    target.editTextLinear = null;
    target.tvSearchRightPublic = null;
    target.imageVipPublic = null;
    target.idIvSearchPublic = null;
    target.layTransroot = null;
    target.readComicsRecycler = null;
    target.imageNetwork = null;
    target.textNetworkFailure = null;
    target.textEfresh = null;
    target.noWorkLinear = null;
    target.imageNullCartoon = null;
    target.textCartoon = null;
    target.loginOrContentTv = null;
    target.nullContentLinear = null;
    target.readComicsLin = null;

    // Detaching the listener drops the view's hold on the listener, which captures the activity
    // through target.
    viewTvSearchRightPublic.setOnClickListener(null);
    viewTvSearchRightPublic = null;

    // Base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
