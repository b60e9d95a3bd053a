/*
 * Attaches the cover image, name text, tag text and row layout of a collected-book row to the four
 * matching fields of CollectAdpater.ViewHoder, and nulls them on unbind. Each lookup is required,
 * so a layout lacking any of these ids fails as soon as ButterKnife.bind runs in the holder's
 * constructor.
 */
package com.cytaria.tw.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaria.tw.R;

public class CollectAdpater$ViewHoder_ViewBinding implements Unbinder {
  private CollectAdpater.ViewHoder target;

  public CollectAdpater$ViewHoder_ViewBinding(CollectAdpater.ViewHoder target, View source) {
    this.target = target;

    target.narrowCartoonImag = Utils.findRequiredViewAsType(source, R.id.narrow_cartoon_imag, "field 'narrowCartoonImag'", ImageView.class);
    target.cartoonNameTv = Utils.findRequiredViewAsType(source, R.id.cartoon_name_tv, "field 'cartoonNameTv'", TextView.class);
    target.cartoonTypeTv = Utils.findRequiredViewAsType(source, R.id.cartoon_type_tv, "field 'cartoonTypeTv'", TextView.class);
    target.itemCartoonLine = Utils.findRequiredViewAsType(source, R.id.item_cartoon_line, "field 'itemCartoonLine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectAdpater.ViewHoder target = this.target;
    // Clearing works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.narrowCartoonImag = null;
    target.cartoonNameTv = null;
    target.cartoonTypeTv = null;
    target.itemCartoonLine = null;
  }
}
