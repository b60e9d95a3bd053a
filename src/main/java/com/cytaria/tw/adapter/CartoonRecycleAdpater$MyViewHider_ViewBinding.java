/*
 * Attaches the six views of a list row (cover image, name, type line, second content text,
 * synopsis and collect icon) to the matching fields of CartoonRecycleAdpater.MyViewHider, and
 * nulls them all on unbind. Each lookup throws, naming the field, if its id is missing from the
 * inflated layout, so the layout and the holder's fields must stay in step.
 */
package com.cytaria.tw.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaria.tw.R;

public class CartoonRecycleAdpater$MyViewHider_ViewBinding implements Unbinder {
  private CartoonRecycleAdpater.MyViewHider target;

  public CartoonRecycleAdpater$MyViewHider_ViewBinding(CartoonRecycleAdpater.MyViewHider target,
      View source) {
    this.target = target;

    target.imageChoice = Utils.findRequiredViewAsType(source, R.id.image_choice, "field 'imageChoice'", ImageView.class);
    target.textChoiceName = Utils.findRequiredViewAsType(source, R.id.text_choice_name, "field 'textChoiceName'", TextView.class);
    target.textChoiceType = Utils.findRequiredViewAsType(source, R.id.text_choice_type, "field 'textChoiceType'", TextView.class);
    target.textProductContent2 = Utils.findRequiredViewAsType(source, R.id.text_product_content2, "field 'textProductContent2'", TextView.class);
    target.textSynopsis = Utils.findRequiredViewAsType(source, R.id.text_synopsis, "field 'textSynopsis'", TextView.class);
    target.imageCollect = Utils.findRequiredViewAsType(source, R.id.image_collect, "field 'imageCollect'", ImageView.class);
  }

  @Override
  public void unbind() {
    CartoonRecycleAdpater.MyViewHider target = this.target;
    // Guards against a second unbind, which would otherwise act on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageChoice = null;
    target.textChoiceName = null;
    target.textChoiceType = null;
    target.textProductContent2 = null;
    target.textSynopsis = null;
    target.imageCollect = null;
  }
}
