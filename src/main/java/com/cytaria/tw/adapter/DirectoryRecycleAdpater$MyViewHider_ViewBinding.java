/*
 * Fills the three view fields of a chapter-directory row holder from the row view, and clears them
 * again on unbind.
 */
package com.cytaria.tw.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaria.tw.R;

/**
 * Binds the three views of a chapter directory row. Each id must exist in item_cartoon_directory
 * or construction throws.
 */
public class DirectoryRecycleAdpater$MyViewHider_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; null marks the binding as cleared.
   */
  private DirectoryRecycleAdpater.MyViewHider target;

  public DirectoryRecycleAdpater$MyViewHider_ViewBinding(DirectoryRecycleAdpater.MyViewHider target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type;
    // the quoted text names the field in that error.
    target.imageChapterCover = Utils.findRequiredViewAsType(source, R.id.image_chapter_cover, "field 'imageChapterCover'", ImageView.class);
    target.textChapterName = Utils.findRequiredViewAsType(source, R.id.text_chapter_name, "field 'textChapterName'", TextView.class);
    target.textChapterGold = Utils.findRequiredViewAsType(source, R.id.text_chapter_gold, "field 'textChapterGold'", TextView.class);
  }

  @Override
  public void unbind() {
    DirectoryRecycleAdpater.MyViewHider target = this.target;
    // A second call to unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageChapterCover = null;
    target.textChapterName = null;
    target.textChapterGold = null;
  }
}
