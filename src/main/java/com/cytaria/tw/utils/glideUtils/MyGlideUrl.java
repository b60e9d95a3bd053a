/*
 * Gives Glide a cache key equal to the image URL with its sign query parameter removed, so one
 * image fetched with different signatures shares a single cache entry.
 */
package com.cytaria.tw.utils.glideUtils;

import com.bumptech.glide.load.model.GlideUrl;

public class MyGlideUrl extends GlideUrl {
    private String mUrl;
    public MyGlideUrl(String url) {
        super(url);
        mUrl = url;
    }

    @Override
    public String getCacheKey() {
        return mUrl.replace(findSignParam(), "");
    }

    private String findSignParam() {
        String signParam = "";

        // Example: "a?c=2&sign=x&b=1" yields "sign=x&", leaving "a?c=2&b=1"; a trailing "&sign=x"
        // is taken with its leading '&'.
        int signKeyIndex = mUrl.indexOf("?sign=") >= 0 ? mUrl.indexOf("?sign=") : mUrl.indexOf("&sign=");
        if (signKeyIndex != -1) {
            int nextAndIndex = mUrl.indexOf("&", signKeyIndex + 1);
            if (nextAndIndex != -1) {
                signParam = mUrl.substring(signKeyIndex + 1, nextAndIndex + 1);
            } else {
                signParam = mUrl.substring(signKeyIndex);
            }
        }

        return signParam;
    }
}
