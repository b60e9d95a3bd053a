/*
 * Passes its context and XML attributes straight to the X5 WebView, so layout files can inflate
 * it.
 */
package com.cytaria.tw.X5Tencent;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * 腾讯x5浏览器控件
 */
public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
