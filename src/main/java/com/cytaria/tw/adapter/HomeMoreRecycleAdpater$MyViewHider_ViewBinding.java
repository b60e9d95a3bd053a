/*
 * Connects the six view fields of a HomeMoreRecycleAdpater row holder to views inside its inflated
 * row, and clears them again on unbind. The constructor runs on the UI thread and looks up every
 * field before the holder is used. Unbind then nulls the same fields, so the holder no longer
 * points at the views.
 */
package com.cytaria.tw.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaria.tw.R;

public class HomeMoreRecycleAdpater$MyViewHider_ViewBinding implements Unbinder {
  private HomeMoreRecycleAdpater.MyViewHider target;

  @UiThread
  public HomeMoreRecycleAdpater$MyViewHider_ViewBinding(HomeMoreRecycleAdpater.MyViewHider target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent under source or the
    // view is of another type.
    target.imageChoice = Utils.findRequiredViewAsType(source, R.id.image_choice, "field 'imageChoice'", ImageView.class);
    target.textChoiceName = Utils.findRequiredViewAsType(source, R.id.text_choice_name, "field 'textChoiceName'", TextView.class);
    target.textChoiceType = Utils.findRequiredViewAsType(source, R.id.text_choice_type, "field 'textChoiceType'", TextView.class);
    target.textProductContent2 = Utils.findRequiredViewAsType(source, R.id.text_product_content2, "field 'textProductContent2'", TextView.class);
    target.textSynopsis = Utils.findRequiredViewAsType(source, R.id.text_synopsis, "field 'textSynopsis'", TextView.class);
    target.imageCollect = Utils.findRequiredViewAsType(source, R.id.image_collect, "field 'imageCollect'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeMoreRecycleAdpater.MyViewHider target = this.target;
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
