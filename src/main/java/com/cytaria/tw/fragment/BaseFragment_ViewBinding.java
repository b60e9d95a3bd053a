/*
 * Assigns the title_null view to the fragment's field and clears it on unbind. A second unbind
 * throws, because the first one nulls the target.
 */
package com.cytaria.tw.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaria.tw.R;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    target.title_null = Utils.findRequiredView(source, R.id.title_null, "field 'title_null'");
  }

  @Override
  public void unbind() {
    BaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_null = null;
  }
}
