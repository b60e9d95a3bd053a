// Stand-in for the Tencent X5 browser engine (com.tencent.smtt.sdk): X5 is a native renderer that is
// not rebuilt here. This class only hands on to the platform's android.webkit.WebView.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

public class WebView extends android.webkit.WebView {

    public WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Adapts the X5 client to the platform client: title and progress are handed on with this view.
     */
    public void setWebChromeClient(final WebChromeClient client) {
        super.setWebChromeClient(client == null ? null : new android.webkit.WebChromeClient() {
            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                client.onReceivedTitle(WebView.this, title);
            }

            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                client.onProgressChanged(WebView.this, newProgress);
            }
        });
    }
}
