package app.util;

import android.text.TextUtils;

/**
 * 表单校验
 */
public class ValidationUtils {

    /**
     * Every form hands its phone field to this check (FormValidator.validateIdCard), so it accepts
     * a mainland mobile number: 11 digits starting with 1, e.g. 13800000001.
     */
    public static boolean isValidIdCard(String text) {
        return !TextUtils.isEmpty(text) && text.matches("1\\d{10}");
    }
}
