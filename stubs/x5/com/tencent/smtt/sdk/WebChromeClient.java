// Stand-in for the Tencent X5 browser engine (com.tencent.smtt.sdk): X5 is a native renderer that is
// not rebuilt here. Only the callbacks the app overrides; WebView.setWebChromeClient hands title and
// progress on from the platform's android.webkit.WebChromeClient.
package com.tencent.smtt.sdk;

import android.net.Uri;

public class WebChromeClient {

    public void onReceivedTitle(WebView view, String title) {
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
    }

    /**
     * Never called in this stub, unlike in X5.
     */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return false;
    }

    public static abstract class FileChooserParams {
    }
}
