package com.cytaria.tw.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DataSecurity {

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
        String newData = "";
        int x = 0;
        for (int i = 0; i < data.length(); i++) {
            if (x == key.length()) {
                x = 0;
            }
            newData += key.substring(x, x + 1);
            x++;
        }
        String c = "";
        for (int i = 0; i < data.length(); i++) {
            int A = data.charAt(i);
            int B = newData.charAt(i);
            c += (A + B);
            c += " ";
        }
        String mm = new String(Base64.encode(c.getBytes(), Base64.DEFAULT));

        /*对加密之后的进行处理，使变成在url上可以传输*/

        String ff = mm.replace("+", "-");
        ff = ff.replace("/", "_");
        ff = ff.replace("=", "");
        return ff;
    }

    /**
     * 进行解密
     *
     * @param content 需要解密的内容
     */
    public static String decrypt(String content) throws NoSuchAlgorithmException {

        String key = getMD5(getKey());
        String ee = content.replace("-", "+");
        String mm = ee.replace("_", "/");
        String newData = new String(Base64.decode(mm.getBytes(), Base64.DEFAULT));
        int x = 0;
        String c = "";
        for (int i = 0; i < newData.getBytes().length; i++) {
            if (x == key.length()) {
                x = 0;
            }
            c += key.substring(x, x + 1);
            x++;
        }


        String result = "";
        String[] s = newData.split(" ");
        for (int i = 0; i < s.length; i++) {
            int befor = c.getBytes()[i];
            int after = Integer.valueOf(s[i]);
            char mmm = (char) (after - befor);
            result += mmm;
        }
        return new String(Base64.decode(result.getBytes(), Base64.DEFAULT));
    }

}
