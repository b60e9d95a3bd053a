/*
 * Connects the four text fields of a RecordGoldAdpater row holder to views in its inflated row,
 * and clears them on unbind.
 */
package com.cytaria.tw.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaria.tw.R;

public class RecordGoldAdpater$MyViewHider_ViewBinding implements Unbinder {
  private RecordGoldAdpater.MyViewHider target;

  @UiThread
  public RecordGoldAdpater$MyViewHider_ViewBinding(RecordGoldAdpater.MyViewHider target,
      View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes this throw with the field named, so the
    // layout must hold all four.
    target.goldNameTv = Utils.findRequiredViewAsType(source, R.id.gold_name_tv, "field 'goldNameTv'", TextView.class);
    target.consumptionGoldTv = Utils.findRequiredViewAsType(source, R.id.consumption_gold_tv, "field 'consumptionGoldTv'", TextView.class);
    target.goldConsumptionTimeTv = Utils.findRequiredViewAsType(source, R.id.gold_consumption_time_tv, "field 'goldConsumptionTimeTv'", TextView.class);
    target.remainingGoldTv = Utils.findRequiredViewAsType(source, R.id.remaining_gold_tv, "field 'remainingGoldTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordGoldAdpater.MyViewHider target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goldNameTv = null;
    target.consumptionGoldTv = null;
    target.goldConsumptionTimeTv = null;
    target.remainingGoldTv = null;
  }
}
