/*
 * Looks up the six views of a gold-package row and stores them in the holder's fields, then clears
 * those fields in unbind(). The constructor does the binding, and unbind() works once only: it
 * empties target, so a second call throws IllegalStateException.
 */
package com.cytaria.tw.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaria.tw.R;

public class GoldListAdpater$ViewHoder_ViewBinding implements Unbinder {
  private GoldListAdpater.ViewHoder target;

  public GoldListAdpater$ViewHoder_ViewBinding(GoldListAdpater.ViewHoder target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the row layout lacks the id or the view has
    // another type, so item_vip_gold must contain all six ids.
    target.givingGoidTv = Utils.findRequiredViewAsType(source, R.id.givingGoid_tv, "field 'givingGoidTv'", TextView.class);
    target.goldImg = Utils.findRequiredViewAsType(source, R.id.gold_img, "field 'goldImg'", ImageView.class);
    target.idGoldNumTv = Utils.findRequiredViewAsType(source, R.id.id_gold_num_tv, "field 'idGoldNumTv'", TextView.class);
    target.itemVipGoldBg = Utils.findRequiredViewAsType(source, R.id.item_vip_gold_bg, "field 'itemVipGoldBg'", RelativeLayout.class);
    target.goldAmountTv = Utils.findRequiredViewAsType(source, R.id.gold_amount_tv, "field 'goldAmountTv'", TextView.class);
    target.bgUnView = Utils.findRequiredView(source, R.id.bg_un_view, "field 'bgUnView'");
  }

  @Override
  public void unbind() {
    GoldListAdpater.ViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, which is what makes any repeated unbind() throw instead
    // of running twice.
    this.target = null;

    target.givingGoidTv = null;
    target.goldImg = null;
    target.idGoldNumTv = null;
    target.itemVipGoldBg = null;
    target.goldAmountTv = null;
    target.bgUnView = null;
  }
}
