/*
 * Attaches the add_cartoon_relative layout of the trailing add row to
 * CollectAdpater.AddViewHider.addCartoonRelative, throwing if the id is absent, and clears the
 * field on unbind.
 */
package com.cytaria.tw.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaria.tw.R;

public class CollectAdpater$AddViewHider_ViewBinding implements Unbinder {
  private CollectAdpater.AddViewHider target;

  public CollectAdpater$AddViewHider_ViewBinding(CollectAdpater.AddViewHider target, View source) {
    this.target = target;

    target.addCartoonRelative = Utils.findRequiredViewAsType(source, R.id.add_cartoon_relative, "field 'addCartoonRelative'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectAdpater.AddViewHider target = this.target;
    // Unbinding twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addCartoonRelative = null;
  }
}
