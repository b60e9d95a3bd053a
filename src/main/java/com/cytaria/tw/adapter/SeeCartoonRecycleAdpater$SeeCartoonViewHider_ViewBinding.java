/*
 * Finds the required SubsamplingScaleImageView of a comic-page row, stores it in the holder, and
 * nulls it on unbind. A second unbind throws, because the target is cleared on the first call.
 */
package com.cytaria.tw.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.cytaria.tw.R;

public class SeeCartoonRecycleAdpater$SeeCartoonViewHider_ViewBinding implements Unbinder {
  private SeeCartoonRecycleAdpater.SeeCartoonViewHider target;

  public SeeCartoonRecycleAdpater$SeeCartoonViewHider_ViewBinding(
      SeeCartoonRecycleAdpater.SeeCartoonViewHider target, View source) {
    this.target = target;

    target.subSeecartoonImag = Utils.findRequiredViewAsType(source, R.id.sub_seecartoon_imag, "field 'subSeecartoonImag'", SubsamplingScaleImageView.class);
  }

  @Override
  public void unbind() {
    SeeCartoonRecycleAdpater.SeeCartoonViewHider target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field so any repeated call fails at the check above.
    this.target = null;

    target.subSeecartoonImag = null;
  }
}
