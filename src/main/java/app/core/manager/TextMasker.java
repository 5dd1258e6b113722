package app.core.manager;

import android.text.TextUtils;

/**
 * 实名信息脱敏显示
 */
public class TextMasker {

    /**
     * Keeps the first character: "张三丰" shows as "张**".
     */
    public static String maskName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        StringBuilder builder = new StringBuilder(name.substring(0, 1));
        for (int i = 1; i < name.length(); i++) {
            builder.append('*');
        }
        return builder.toString();
    }

    /**
     * Keeps the first and last four characters of an ID number longer than eight.
     */
    public static String maskIdNumber(String idNumber) {
        if (TextUtils.isEmpty(idNumber) || idNumber.length() <= 8) {
            return idNumber == null ? "" : idNumber;
        }
        StringBuilder builder = new StringBuilder(idNumber.substring(0, 4));
        for (int i = 4; i < idNumber.length() - 4; i++) {
            builder.append('*');
        }
        return builder.append(idNumber.substring(idNumber.length() - 4)).toString();
    }
}
