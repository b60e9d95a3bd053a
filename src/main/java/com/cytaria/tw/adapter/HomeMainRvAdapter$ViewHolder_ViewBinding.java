/*
 * Binds the category name, "more" text and nested RecyclerView of a home-page row to the holder's
 * fields, and clears them in unbind(). A second unbind() throws because the target is already
 * null.
 */
package com.cytaria.tw.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaria.tw.R;

public class HomeMainRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeMainRvAdapter.ViewHolder target;

  public HomeMainRvAdapter$ViewHolder_ViewBinding(HomeMainRvAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if item_home_cartoon_list lacks the id or the view has another
    // type.
    target.homeTypeId = Utils.findRequiredViewAsType(source, R.id.home_type_id, "field 'homeTypeId'", TextView.class);
    target.moreTvId = Utils.findRequiredViewAsType(source, R.id.more_tv_id, "field 'moreTvId'", TextView.class);
    target.recyclerHomeCartoon = Utils.findRequiredViewAsType(source, R.id.recycler_home_cartoon, "field 'recyclerHomeCartoon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeMainRvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTypeId = null;
    target.moreTvId = null;
    target.recyclerHomeCartoon = null;
  }
}
