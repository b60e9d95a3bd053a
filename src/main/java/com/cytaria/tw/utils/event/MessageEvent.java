/*
 * Event payload that carries one Bundle, set once in the constructor.
 */
package com.cytaria.tw.utils.event;

import android.os.Bundle;

/**
 * 事件总线消息, 数据放在Bundle里
 */
public class MessageEvent {

    private final Bundle bundle;

    public MessageEvent(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
