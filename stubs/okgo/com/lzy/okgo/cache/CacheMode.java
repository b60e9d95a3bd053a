// Stand-in for OkGo's cache modes: only DEFAULT (follow the HTTP cache headers) is used.
package com.lzy.okgo.cache;

public enum CacheMode {
    DEFAULT
}
