/*
 * Connects the four view fields of an ItemHomeAdapter card holder to views in its inflated card,
 * and nulls them again on unbind.
 */
package com.cytaria.tw.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaria.tw.R;

public class ItemHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemHomeAdapter.ViewHolder target;

  @UiThread
  public ItemHomeAdapter$ViewHolder_ViewBinding(ItemHomeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup must succeed: a missing id or a view of the wrong class stops binding with an
    // exception naming the field.
    target.narrowCartoonImag = Utils.findRequiredViewAsType(source, R.id.narrow_cartoon_imag, "field 'narrowCartoonImag'", ImageView.class);
    target.cartoonNameTv = Utils.findRequiredViewAsType(source, R.id.cartoon_name_tv, "field 'cartoonNameTv'", TextView.class);
    target.cartoonTypeTv = Utils.findRequiredViewAsType(source, R.id.cartoon_type_tv, "field 'cartoonTypeTv'", TextView.class);
    target.itemCartoonLine = Utils.findRequiredViewAsType(source, R.id.item_cartoon_line, "field 'itemCartoonLine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ItemHomeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.narrowCartoonImag = null;
    target.cartoonNameTv = null;
    target.cartoonTypeTv = null;
    target.itemCartoonLine = null;
  }
}
