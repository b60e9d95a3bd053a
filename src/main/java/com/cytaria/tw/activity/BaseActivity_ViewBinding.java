package com.cytaria.tw.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * BaseActivity binds no view of its own; subclass bindings call through it.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // Looks views up from the whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;
  }

  /**
   * Calling unbind again here does nothing. Subclasses throw instead.
   */
  @Override
  public void unbind() {
    this.target = null;
  }
}
