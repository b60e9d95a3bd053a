/*
 * Static string checks and helpers: empty tests, phone and password patterns, resource lookups and
 * a cent-to-yuan formatter.
 */
package com.cytaria.tw.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * Matches "13812345678"; "12345678901" fails because the second digit must be 3 to 9, and 10
     * or 12 digits fail on length.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * The two lookaheads require at least one letter and one digit: "abc123" passes, while
     * "abcdef" and "abc_123" fail.
     */
    private static final Pattern LETTER_DIGIT = Pattern.compile("^(?=.*[a-zA-Z])(?=.*\\d)[a-zA-Z0-9]+$");

    public static boolean isNullOrEmpty(String str) {
        // Whitespace-only text and the literal "null" also count as empty, because server and
        // preference values can arrive as that text.
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    /**
     * 手机号: 1开头的11位数字
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 同时含有字母和数字, 且只含字母和数字
     */
    public static boolean isLetterDigit(String str) {
        return str != null && LETTER_DIGIT.matcher(str).matches();
    }

    public static int getColorById(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static String getStringById(Context context, int stringId) {
        return context.getString(stringId);
    }

    /**
     * 分转元, 保留两位小数
     */
    public static String parseNumsToM2(int fen) {
        // Divides by 100.0, so 1999 becomes "19.99" and 5 becomes "0.05"; Locale.CHINA keeps the
        // dot as the decimal sign.
        return String.format(Locale.CHINA, "%.2f", fen / 100.0);
    }
}
