/*
 * Binds four text views, the background RelativeLayout and a plain overlay view of a VIP option
 * row to the holder, and nulls them all on unbind. A second unbind throws because the target is
 * already cleared.
 */
package com.cytaria.tw.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaria.tw.R;

public class VIPListAdpater$ViewHoder_ViewBinding implements Unbinder {
  private VIPListAdpater.ViewHoder target;

  public VIPListAdpater$ViewHoder_ViewBinding(VIPListAdpater.ViewHoder target, View source) {
    this.target = target;

    target.idTagTv = Utils.findRequiredViewAsType(source, R.id.id_tag_tv, "field 'idTagTv'", TextView.class);
    target.idVipMemberNameTv = Utils.findRequiredViewAsType(source, R.id.id_vip_member_name_tv, "field 'idVipMemberNameTv'", TextView.class);
    target.idIntroduceTv = Utils.findRequiredViewAsType(source, R.id.id_introduce_tv, "field 'idIntroduceTv'", TextView.class);
    target.idPriceTv = Utils.findRequiredViewAsType(source, R.id.id_price_tv, "field 'idPriceTv'", TextView.class);
    target.itemVipMemberBg = Utils.findRequiredViewAsType(source, R.id.item_vip_member_bg, "field 'itemVipMemberBg'", RelativeLayout.class);
    // findRequiredView is used without a type here because the field is a plain View, so no cast
    // check is needed.
    target.bgUnView = Utils.findRequiredView(source, R.id.bg_un_view, "field 'bgUnView'");
  }

  @Override
  public void unbind() {
    VIPListAdpater.ViewHoder target = this.target;
    // The target is cleared before its fields, so only the first unbind gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTagTv = null;
    target.idVipMemberNameTv = null;
    target.idIntroduceTv = null;
    target.idPriceTv = null;
    target.itemVipMemberBg = null;
    target.bgUnView = null;
  }
}
