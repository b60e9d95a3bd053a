/*
 * Looks up the five views of a reading-history row and stores them in the holder's fields, then
 * clears those fields in unbind(). After the first unbind() the target is null, so a second call
 * throws IllegalStateException.
 */
package com.cytaria.tw.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaria.tw.R;

public class HistoryAdpater$MyViewHider_ViewBinding implements Unbinder {
  private HistoryAdpater.MyViewHider target;

  public HistoryAdpater$MyViewHider_ViewBinding(HistoryAdpater.MyViewHider target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type in item_history makes
    // binding throw.
    target.imageHeradUser = Utils.findRequiredViewAsType(source, R.id.image_herad_user, "field 'imageHeradUser'", ImageView.class);
    target.cartoonNameTv = Utils.findRequiredViewAsType(source, R.id.cartoon_name_tv, "field 'cartoonNameTv'", TextView.class);
    target.textDirectory = Utils.findRequiredViewAsType(source, R.id.text_directory, "field 'textDirectory'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.keepWatchingTv = Utils.findRequiredViewAsType(source, R.id.keep_watching_tv, "field 'keepWatchingTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryAdpater.MyViewHider target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the next unbind() throw instead of nulling the fields
    // again.
    this.target = null;

    target.imageHeradUser = null;
    target.cartoonNameTv = null;
    target.textDirectory = null;
    target.textTime = null;
    target.keepWatchingTv = null;
  }
}
