/*
 * Connects the textView_type view of a row to the textViewType field of
 * CartoonBaseTypeAdpater.ViewHoder and clears it on unbind; ButterKnife.bind finds this class by
 * its name.
 */
package com.cytaria.tw.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaria.tw.R;

public class CartoonBaseTypeAdpater$ViewHoder_ViewBinding implements Unbinder {
  private CartoonBaseTypeAdpater.ViewHoder target;

  public CartoonBaseTypeAdpater$ViewHoder_ViewBinding(CartoonBaseTypeAdpater.ViewHoder target,
      View source) {
    this.target = target;

    target.textViewType = Utils.findRequiredViewAsType(source, R.id.textView_type, "field 'textViewType'", TextView.class);
  }

  @Override
  public void unbind() {
    CartoonBaseTypeAdpater.ViewHoder target = this.target;
    // A second unbind fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewType = null;
  }
}
