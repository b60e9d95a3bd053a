/*
 * Writes tagged debug, warning and error logs only while isLog is true; error messages longer than
 * the limit are split across several entries.
 */
package com.cytaria.tw.utils;

import android.util.Log;

public class LogUtils {
    public static boolean isLog = false;  //打印日志
    private static final String TAG = "DOVE";

    private static int line(StackTraceElement e) {
        return e.getLineNumber();
    }


    private static String method(StackTraceElement e) {
        return e.getMethodName();
    }

    public static void e(String content) {
        if (isLog) {

            // The limit is 2001 minus the tag length, 1997 here; a 5000-character message prints
            // as entries of 1997, 1997 and 1006 characters.
            int max_str_length = 2001 - TAG.length();
            // 内容过长时分段打印
            while (content.length() > max_str_length) {
                Log.e(TAG, "CreditProject  日志 --------> " + content.substring(0, max_str_length));
                content = content.substring(max_str_length);
            }
            Log.e(TAG, "CreditProject  日志 --------> " + content);
        }
    }

    public static void d(String content) {
        if (isLog) {
            Log.d(TAG, "CreditProject  日志 --------> " + content);
        }
    }

    public static void w(String content) {
        if (isLog) {
            Log.w(TAG, "CreditProject  日志 --------> " + content);
        }
    }
}
