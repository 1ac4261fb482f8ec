/*
 * Reads and clears the logged-in user's locally stored values. Each group lives in its own private
 * SharedPreferences file: the user id, the name and avatar, and the pay password, with the phone
 * number in a file named config. It also supplies helpers: a lowercase hex MD5 of a UTF-8 string,
 * a random alphanumeric string of a given length, and a bitmap decoded from a raw resource at
 * RGB_565.
 */
package com.dorletro.sxw.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

/**
 * 登录用户的本地信息
 */
public class Net {
    /** 用户id：userId(int) */
    public static final String USER_INFO_TABNAME = "user_info";
    /** 支付密码：payPasswd */
    public static final String USER_PAYPASSWORD_TABNAME = "user_paypassword";
    /** 昵称和头像：realName, headImg */
    public static final String USER_NAME_HARDEIMAGE_TABNAME = "user_name_headimage";
    /** 支付密码的盐：salt */
    public static final String USER_SALT_INFO = "user_salt";

    /**
     * Every accessor in this class goes through here, so all of these files open in MODE_PRIVATE
     * under the given name.
     */
    private static SharedPreferences prefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** 未登录时为0 */
    public static Integer getUserId(Context context) {
        // The stored int is boxed, so callers always get a non-null Integer.
        return prefs(context, USER_INFO_TABNAME).getInt("userId", 0);
    }

    public static String getPhone(Context context) {
        // The phone number is read from a file named config, not from any of the constant file
        // names above; null means none is stored.
        return prefs(context, "config").getString("phoneNum", null);
    }

    public static String getUserName(Context context) {
        return prefs(context, USER_NAME_HARDEIMAGE_TABNAME).getString("realName", null);
    }

    public static String getUserImage(Context context) {
        return prefs(context, USER_NAME_HARDEIMAGE_TABNAME).getString("headImg", null);
    }

    public static String getUserPaypassword(Context context) {
        return prefs(context, USER_PAYPASSWORD_TABNAME).getString("payPasswd", null);
    }

    public static void removeUserID(Context context) {
        // clear().commit() removes every key in the file synchronously on the calling thread; the
        // boolean success result is ignored.
        prefs(context, USER_INFO_TABNAME).edit().clear().commit();
    }

    public static void removeUserNameImage(Context context) {
        prefs(context, USER_NAME_HARDEIMAGE_TABNAME).edit().clear().commit();
    }

    public static void removePayPassWord(Context context) {
        prefs(context, USER_PAYPASSWORD_TABNAME).edit().clear().commit();
    }

    /** 32位小写MD5 */
    public static String getMD5(String s) {
        try {
            // s must not be null, or getBytes throws NullPointerException. An MD5 digest is always
            // 16 bytes long.
            byte[] bytes = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff maps a negative byte into 0..255, and %02x pads to two digits. For
                // example, byte -1 gives ff and byte 10 gives 0a, so 16 bytes yield 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Java requires every platform to support both MD5 and UTF-8, so these checked
            // exceptions are rethrown as an unchecked error.
            throw new IllegalStateException(e);
        }
    }

    /** 指定长度的随机字母数字串 */
    public static String getRandomChar(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        // Each character is drawn uniformly from the 62 in chars. A length of zero or less skips
        // the loop and returns a zero-length string.
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /** 以省内存的方式读取本地图片 */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, halving memory and dropping
        // alpha.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        // openRawResource throws NotFoundException for an unknown resId, and decodeStream returns
        // null when the data cannot be decoded.
        return BitmapFactory.decodeStream(context.getResources().openRawResource(resId), null, opt);
    }
}
