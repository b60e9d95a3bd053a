/*
 * Binds the cover image, the name and type text views and the row's LinearLayout of a
 * recommended-comic row to the holder, and nulls all four on unbind. Only the first unbind
 * succeeds; a repeat throws because the target is already cleared.
 */
package com.cytaria.tw.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaria.tw.R;

public class YouLikeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YouLikeAdapter.ViewHolder target;

  public YouLikeAdapter$ViewHolder_ViewBinding(YouLikeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.narrowCartoonImag = Utils.findRequiredViewAsType(source, R.id.narrow_cartoon_imag, "field 'narrowCartoonImag'", ImageView.class);
    target.cartoonNameTv = Utils.findRequiredViewAsType(source, R.id.cartoon_name_tv, "field 'cartoonNameTv'", TextView.class);
    target.cartoonTypeTv = Utils.findRequiredViewAsType(source, R.id.cartoon_type_tv, "field 'cartoonTypeTv'", TextView.class);
    target.itemCartoonLine = Utils.findRequiredViewAsType(source, R.id.item_cartoon_line, "field 'itemCartoonLine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YouLikeAdapter.ViewHolder target = this.target;
    // The target was cleared by an earlier unbind, so the fields are not touched twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.narrowCartoonImag = null;
    target.cartoonNameTv = null;
    target.cartoonTypeTv = null;
    target.itemCartoonLine = null;
  }
}
