// Stand-in for the Tencent X5 browser engine (com.tencent.smtt.sdk): X5 is a native renderer that is
// not rebuilt here. Same contract as the platform's callback.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
