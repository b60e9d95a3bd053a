/*
 * Shows toasts through one shared Toast built on the application context. Later calls change its
 * text and duration and show it again, so a new message replaces the current one rather than
 * queueing; toastShow behaves like Short.
 */
package com.cytaria.tw.utils;

import android.widget.Toast;

import com.cytaria.tw.CartoonApplication;

public class ShowToast {
    /**
     * Created on first use and then kept in this static field.
     */
    private static Toast toast;

    public static void Short(String sequence) {
        if (toast == null) {
            toast = Toast.makeText(CartoonApplication.gContext, sequence, Toast.LENGTH_SHORT);
        } else {
            toast.setText(sequence);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public static void Long(String sequence) {
        if (toast == null) {
            toast = Toast.makeText(CartoonApplication.gContext, sequence, Toast.LENGTH_LONG);
        } else {
            toast.setText(sequence);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }

    public static void toastShow(String info) {
        if (toast == null) {
            toast = Toast.makeText(CartoonApplication.gContext, info, Toast.LENGTH_SHORT);
        } else {
            toast.setText(info);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

}
