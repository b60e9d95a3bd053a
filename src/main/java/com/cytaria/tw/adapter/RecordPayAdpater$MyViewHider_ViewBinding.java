/*
 * Binds the five text views of a payment-record row holder by looking each one up as a required
 * view in the row and storing it in the holder's field, then nulls them again on unbind. The
 * constructor fills the holder once; unbind works only once, because it clears the stored target
 * before the fields.
 */
package com.cytaria.tw.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaria.tw.R;

public class RecordPayAdpater$MyViewHider_ViewBinding implements Unbinder {
  private RecordPayAdpater.MyViewHider target;

  public RecordPayAdpater$MyViewHider_ViewBinding(RecordPayAdpater.MyViewHider target,
      View source) {
    this.target = target;

    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumberTv'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    target.copyOrderTv = Utils.findRequiredViewAsType(source, R.id.copy_order_tv, "field 'copyOrderTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordPayAdpater.MyViewHider target = this.target;
    // After the first unbind the target is null, so a repeated call throws here rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productNameTv = null;
    target.statusTv = null;
    target.orderNumberTv = null;
    target.orderTimeTv = null;
    target.copyOrderTv = null;
  }
}
