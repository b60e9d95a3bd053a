/*
 * Turns a string into a URL-usable token and back, using a key stream taken from the MD5 of a
 * time-based string. encrypt Base64-encodes the input, adds each character code to the matching
 * key character code, writes the sums as space-separated decimals, Base64-encodes that and swaps
 * in URL characters; decrypt undoes those steps in reverse order. Both derive the key through
 * getKey from the current time, so decrypt recovers the input when getKey returns the same string
 * it returned for encrypt.
 */
package com.cytaria.tw.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DataSecurity {

    /**
     * The result depends on System.currentTimeMillis as formatted by TimeUtil.getStringKey.
     */
    public static String getKey() {
        return TimeUtil.getStringKey(System.currentTimeMillis());
    }

    /**
     * 进行MD5加密
     *
     * @param val 要加密的字符串
     * @return 返回加密之后的md5字符串
     * @throws NoSuchAlgorithmException 没有加密的算法异常
     */
    public static String getMD5(String val) throws NoSuchAlgorithmException {
        String value = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(val.getBytes("UTF-8"));
            byte[] encryption = md5.digest();
            StringBuffer strBuf = new StringBuffer();
            for (int i = 0; i < encryption.length; i++) {
                // Pads bytes below 0x10 to two hex digits, so on success the result is 32
                // lowercase hex characters; 0x0a becomes "0a", not "a".
                if (Integer.toHexString(0xff & encryption[i]).length() == 1) {
                    strBuf.append("0").append(Integer.toHexString(0xff & encryption[i]));
                } else {
                    strBuf.append(Integer.toHexString(0xff & encryption[i]));
                }
            }
            value = strBuf.toString();
            return value;
        } catch (NoSuchAlgorithmException e) {
        } catch (UnsupportedEncodingException e) {
        }
        // Reached only when MD5 or UTF-8 is unavailable, since both exceptions are caught without
        // rethrowing.
        return "";
    }

    /**
     * 进行加密
     *
     * @param content 需要加密的内容
     */
    public static String encrypt(String content) throws NoSuchAlgorithmException {
        String key = getMD5(getKey());
        String data = new String(Base64.encode(content.getBytes(), Base64.DEFAULT));
        String keyStream = "";
        int x = 0;
        // Repeats the 32-character key to the data length; for example, 40 data characters use the
        // whole key and then its first 8 characters.
        for (int i = 0; i < data.length(); i++) {
            if (x == key.length()) {
                x = 0;
            }
            keyStream += key.substring(x, x + 1);
            x++;
        }
        String sums = "";
        for (int i = 0; i < data.length(); i++) {
            int A = data.charAt(i);
            int B = keyStream.charAt(i);
            // Each sum is written in decimal followed by a space; for example, 'Q' (81) with key
            // character 'a' (97) gives "178 ".
            sums += (A + B);
            sums += " ";
        }
        // The sums string is Base64-encoded again, then made URL-usable by mapping '+' to '-' and
        // '/' to '_' and dropping '=' padding.
        String encoded = new String(Base64.encode(sums.getBytes(), Base64.DEFAULT));

        /*对加密之后的进行处理，使变成在url上可以传输*/

        String urlSafe = encoded.replace("+", "-");
        urlSafe = urlSafe.replace("/", "_");
        urlSafe = urlSafe.replace("=", "");
        return urlSafe;
    }

    /**
     * 进行解密
     *
     * @param content 需要解密的内容
     */
    public static String decrypt(String content) throws NoSuchAlgorithmException {

        String key = getMD5(getKey());
        // Reverses the character mapping, and then the outer Base64 step, to get back the
        // space-separated sums.
        String restored = content.replace("-", "+");
        String encoded = restored.replace("_", "/");
        String sums = new String(Base64.decode(encoded.getBytes(), Base64.DEFAULT));
        int x = 0;
        String keyStream = "";
        // The key stream follows the byte count of the sums string, which exceeds the number of
        // sums, so every index read below exists.
        for (int i = 0; i < sums.getBytes().length; i++) {
            if (x == key.length()) {
                x = 0;
            }
            keyStream += key.substring(x, x + 1);
            x++;
        }


        String result = "";
        // split drops the trailing empty piece, leaving one number per character; subtracting the
        // key byte recovers it, e.g. 178 - 97 = 81, 'Q'.
        String[] s = sums.split(" ");
        for (int i = 0; i < s.length; i++) {
            int befor = keyStream.getBytes()[i];
            int after = Integer.valueOf(s[i]);
            char ch = (char) (after - befor);
            result += ch;
        }
        return new String(Base64.decode(result.getBytes(), Base64.DEFAULT));
    }

}
