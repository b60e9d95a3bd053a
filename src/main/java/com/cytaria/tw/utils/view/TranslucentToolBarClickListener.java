/*
 * Callback for header taps: the search field maps to onLeftClick, the VIP icon to onRightClick.
 */
package com.cytaria.tw.utils.view;

public interface TranslucentToolBarClickListener {
    void onLeftClick();

    void onRightClick();
}
