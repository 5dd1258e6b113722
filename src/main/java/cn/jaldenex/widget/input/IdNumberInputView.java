/*
 * Input field for identity numbers, with static helpers that check 15- and 18-character numbers.
 * The field limits input to 18 characters. validate trims the text, shows a toast on empty or
 * invalid input, and returns whether isValidIdNumber accepts it. Both formats must be digits (the
 * 18th character may be x or X), start with a code listed in areaCodes, and hold a real date from
 * index 6. Only the 18-character form carries a check character: the first 17 digits are
 * multiplied by weights and summed, and getCheckCode maps the sum modulo 11 to a character.
 * convert15To18 builds the long form from the short one with the same steps.
 */
package cn.jaldenex.widget.input;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;

import app.main.widget.edit.WatchedEditText;

import cn.jaldenex.R;

import app.util.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class IdNumberInputView extends WatchedEditText {

    //地区码
    public static String[] areaCodes = {
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32",
            "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61",
            "62", "63", "64", "65", "71", "81", "82", "91"
    };
    /** 加权因子 */
    public static int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3,
            7, 9, 10, 5, 8, 4, 2};

    public IdNumberInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setHint(R.string.X5);
        setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
    }

    /**
     * 判断是否全数字
     */
    public static boolean isNumeric(String str) {
        // The * lets an empty string match, so emptiness must be rejected by the callers' length
        // checks.
        return str.matches("^[0-9]*$");
    }

    public static String convert15To18(String IdNo) {
        if (IdNo == null) {
            return null;
        }
        // Input that is null, not exactly 15 characters, not all digits, or starts with an
        // unlisted area code gives null.
        if (IdNo.length() != 15) {
            return null;
        }
        if (!isNumeric(IdNo)) {
            return null;
        }
        //验证省份
        String proCode = IdNo.substring(0, 2);
        if (!isValidAreaCode(proCode)) {
            return null;
        }
        //验证生日
        Date birthDate = null;
        // Characters 6 to 11 are the birth date as yyMMdd.
        String date = IdNo.substring(6, 12);
        SimpleDateFormat df = new SimpleDateFormat("yyMMdd");
        try {
            birthDate = df.parse(date);
            // SimpleDateFormat is lenient by default, so an impossible date such as month 13 still
            // parses by rolling over. Formatting it back and comparing with the input rejects it.
            if (!df.format(birthDate).equals(date)) {
                return null;
            }
        } catch (ParseException e) {
            return null;
        }

        //补全出生年份
        Calendar cal = Calendar.getInstance();
        cal.setTime(birthDate);
        // The four-digit year comes from SimpleDateFormat's two-digit year rule, which places yy
        // within 80 years before and 20 years after the current date.
        String birthCentery = String.valueOf(cal.get(Calendar.YEAR));
        // The new number is the first 6 characters, the four-digit year, then the short number
        // from index 8 on: month, day and the last 3 characters, 17 characters in all.
        String newIdNo = IdNo.substring(0, 6) + birthCentery + IdNo.substring(8);

        //计算校验码
        char[] ai = newIdNo.toCharArray();
        int[] intAi = toIntArray(ai);
        int c = weightedSum(intAi);
        String verifyCode = getCheckCode(c);
        if (verifyCode == null) {
            return null;
        }
        // A remainder of 2 appends a lowercase x.
        newIdNo = newIdNo + verifyCode;
        return newIdNo;
    }

    /**
     * 校验身份证
     *
     * @param idCard 15位,18位
     */
    public static boolean isValidIdNumber(String idCard) {
        if (idCard == null || "".equals(idCard)) return false;
        // Only lengths 15 and 18 are checked; any other length, and null or empty input, gives
        // false.
        if (idCard.length() == 15) {
            return isValid15(idCard);
        } else if (idCard.length() == 18) {
            return isValid18(idCard);
        }
        return false;
    }

    /**
     * 验证15身份证
     *
     * @return 验证码是否符合
     */
    public static boolean isValid15(String IdNo) {
        if (IdNo == null) {
            return false;
        }
        //非15位
        if (IdNo.length() != 15) {
            return false;
        }
        if (!isNumeric(IdNo)) {
            return false;
        }
        //验证省份
        String proCode = IdNo.substring(0, 2);
        if (!isValidAreaCode(proCode)) {
            return false;
        }
        boolean flag;
        //验证生日
        Date birthDate = null;
        String date = IdNo.substring(6, 12);
        SimpleDateFormat df = new SimpleDateFormat("yyMMdd");
        try {
            birthDate = df.parse(date);
            // Same round-trip date check as in convert15To18. The 15-character form has no check
            // character, so the date is its last test.
            flag = df.format(birthDate).equals(date);
        } catch (ParseException e) {
            return false;
        }

        if (!flag) {
            return false;
        }
        return true;
    }

    /**
     * 根据加权运算值结果返回相应的校验码值
     */
    public static String getCheckCode(int sum) {
        String code = null;
        // Remainders 0 and 1 give "1" and "0", 2 gives "x", and 3 to 10 give "9" down to "2". A
        // negative sum gives a negative remainder and null.
        switch (sum % 11) {
            case 10:
                code = "2";
                break;
            case 9:
                code = "3";
                break;
            case 8:
                code = "4";
                break;
            case 7:
                code = "5";
                break;
            case 6:
                code = "6";
                break;
            case 5:
                code = "7";
                break;
            case 4:
                code = "8";
                break;
            case 3:
                code = "9";
                break;
            case 2:
                code = "x";
                break;
            case 1:
                code = "0";
                break;
            case 0:
                code = "1";
                break;
        }
        return code;
    }

    /**
     * 验证18身份证
     *
     * @param IdNo 身份证
     * @return 验证码是否符合
     */
    public static boolean isValid18(String IdNo) {
        if (IdNo == null) {
            return false;
        }
        //非18位
        if (IdNo.length() != 18) {
            Log.e("IdCardUtils", "身份证位数不正确!");
            return false;
        }
        //验证前面17位
        String front17 = IdNo.substring(0, 17);
        // Only the first 17 characters must be digits; the 18th is compared later and may be a
        // letter.
        if (!isNumeric(front17)) {
            return false;
        }
        //验证省份
        String proCode = IdNo.substring(0, 2);
        if (!isValidAreaCode(proCode)) {
            return false;
        }
        //验证生日
        Date birthDate = null;
        // In the long form the date is characters 6 to 13, as yyyyMMdd.
        String date = IdNo.substring(6, 14);
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        try {
            birthDate = df.parse(date);
            if (!df.format(birthDate).equals(date)) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }

        String lastCode = IdNo.substring(17, 18);
        char[] ai = front17.toCharArray();
        int[] intAi = toIntArray(ai);
        int c = weightedSum(intAi);
        String verifyCode = getCheckCode(c);
        if (verifyCode == null) {
            return false;
        }
        // equalsIgnoreCase accepts both x and X as the last character.
        if (!lastCode.equalsIgnoreCase(verifyCode)) {
            return false;
        }
        return true;
    }

    /**
     * 判断是否合理的行政区划编码
     */
    public static boolean isValidAreaCode(String str) {
        for (String areaCode : areaCodes) {
            if (areaCode.equals(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 将身份证的每位和对应位的加权因子相乘之后，再得到和值
     */
    public static int weightedSum(int[] idCard) {
        // The result is the sum of idCard[i] * weights[i] over all positions; digits 1 and 2 in
        // the first two places add 1*7 + 2*9 = 25. An array of any length other than 17 gives 0.
        if (weights.length != idCard.length) {
            return 0;
        }
        int sum = 0;
        for (int i = 0; i < idCard.length; i++) {
            for (int j = 0; j < weights.length; j++) {
                if (i == j) {
                    sum = sum + idCard[i] * weights[j];
                }
            }
        }
        return sum;
    }

    /**
     * 将字符数组转为整型数组
     *
     * @throws NumberFormatException
     */
    public static int[] toIntArray(char[] ai) throws NumberFormatException {
        int[] ret = new int[ai.length];
        int i = 0;

        for (char c : ai) {
            // Each character is parsed on its own, and a non-digit throws NumberFormatException;
            // the callers run isNumeric first.
            ret[i++] = Integer.parseInt(String.valueOf(c));
        }

        return ret;
    }

    public boolean validate() {
        // Separate toasts distinguish empty input from invalid input.
        String idNum = getInputText();
        if (TextUtils.isEmpty(idNum)) {
            ToastUtils.getInstance().showShortImmediate(getResources().getString(R.string.gq));
            return false;
        }
        if (isValidIdNumber(idNum)) {
            return true;
        } else {
            ToastUtils.getInstance().showShortImmediate(getContext().getResources().getString(R.string.Mq));
            return false;
        }
    }

    public String getInputText() {
        // Trims surrounding whitespace so typed spaces do not affect the length check.
        return getEditableText().toString().trim();
    }
}
