/*
 * Converts bytes to and from URL-safe Base64 text, in which '+' and '/' become '-' and '_', and
 * hashes strings to MD5 hex. encodeToString and base64EncodeUtf8 go through encodeWithPadding,
 * which encodes with encodeUrlSafe and then pads to a multiple of four; decodeBase64Url maps the
 * characters back before decoding.
 */
package app.storage.upload.core.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class Base64Codec {
    public static String encodeToString(byte[] raw) {
        return new String(encodeWithPadding(raw));
    }

    public static byte[] decodeBase64Url(String encodedString) {
        // The decoder is called without the URL_SAFE flag, so '-' and '_' must be turned back into
        // '+' and '/' first.
        byte[] encodedBytes = encodedString.getBytes();
        for (int i = 0; i < encodedBytes.length; i++) {
            if (encodedBytes[i] == '_') {
                encodedBytes[i] = '/';
            } else if (encodedBytes[i] == '-') {
                encodedBytes[i] = '+';
            }
        }
        return android.util.Base64.decode(encodedBytes, android.util.Base64.NO_WRAP);
    }

    public static String decodeBase64ToString(String encodedString) {
        return new String(decodeBase64Url(encodedString));
    }

    public static String base64EncodeUtf8(String text) {
        try {
            byte[] bytes = text.getBytes("UTF-8");
            return new String(encodeWithPadding(bytes), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // If UTF-8 is reported as unsupported, the result is an empty string, not null.
            return "";
        }
    }

    // MD5 十六进制摘要，失败时返回空字符串
    public static String md5Hex(String msg) {
        String newStr = "";

        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            return newStr;
        }
        // Each char is narrowed to its low 8 bits, so only characters up to U+00FF hash as a
        // single matching byte.
        char[] charArray = msg.toCharArray();
        byte[] byteArray = new byte[charArray.length];

        for (int i = 0; i < charArray.length; i++) {
            byteArray[i] = (byte) charArray[i];
        }
        byte[] md5Bytes = md5.digest(byteArray);

        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++) {
            // The mask turns a signed byte such as -1 into 255, and values under 16 get a leading
            // zero, so the result is always 32 hex digits.
            int val = ((int) md5Bytes[i]) & 0xff;
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        newStr = hexValue.toString();
        return newStr.toLowerCase();
    }

    public static byte[] encodeWithPadding(byte[] bytes) {
        if (bytes.length % 3 == 0) {
            return encodeUrlSafe(bytes);
        }

        byte[] encoded = encodeUrlSafe(bytes);
        if (encoded.length % 4 == 0) {
            return encoded;
        }

        // Example: 10 encoded bytes give 4 - 2 = 2, so two '=' are added for a length of 12.
        int padding = 4 - encoded.length % 4;// codeLen4's roundUp = time4 // for add '='
        byte[] padded = new byte[encoded.length + padding];
        System.arraycopy(encoded, 0, padded, 0, encoded.length);
        padded[encoded.length] = '=';
        if (padding > 1) {
            padded[encoded.length + 1] = '=';
        }
        return padded;
    }

    public static byte[] encodeUrlSafe(byte[] bytes) {
        byte[] encoded = Base64.encode(bytes, Base64.NO_WRAP);
        for (int i = 0; i < encoded.length; i++) {
            if (encoded[i] == '/') {
                encoded[i] = '_';
            } else if (encoded[i] == '+') {
                encoded[i] = '-';
            }
        }
        return encoded;
    }
}
