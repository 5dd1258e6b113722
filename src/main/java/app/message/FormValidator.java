/*
 * Validates text fields and tints images while pressed. Each validate method tests a length or
 * format rule. On failure it shows a colored error tip through ViewTintHelper, or a toast where a
 * flag asks for one, raises the keyboard in most cases and returns false. On success it returns
 * true without touching the view. The tint helpers are static and stateless, while the validators
 * are reached through a lazily created shared instance.
 */
package app.message;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jaldenex.R;

import app.util.InputMethodHelper;
import app.util.ToastUtils;
import app.util.ValidationUtils;
import app.util.ViewTintHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述: TextView 输入验证与提示工具
 */
public class FormValidator {

    public static volatile FormValidator instance;

    /**
     * Double-checked locking over the volatile field, so only one instance is built even when the
     * first calls come from several threads at once.
     */
    public static FormValidator getInstance() {
        if (instance == null) {
            synchronized (FormValidator.class) {
                if (instance == null) {
                    instance = new FormValidator();
                }
            }
        }
        return instance;
    }


    /**
     * A null drawable is ignored, so views without an image can call this freely. It should run on
     * each press change, so the filter is set on press and cleared on release.
     */
    public static void applyTint(Drawable drawable, boolean isPressed) {
        if (drawable == null) {
            return;
        }
        if (isPressed) {
            // 按下状态：半透明黑色（0x32000000），模式为 SRC_ATOP（仅在控件内容上染色）
            drawable.setColorFilter(0x32000000, PorterDuff.Mode.SRC_ATOP);
        } else {
            // 松手状态：恢复原始图片
            drawable.clearColorFilter();
        }
    }

    // 按下时给 ImageView 的图片染上半透明黑色，松开时恢复原始图片
    public static void applyTintToImage(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        // 读取图片当前状态
        boolean isPressed = imageView.isPressed();
        applyTint(drawable,isPressed);
    }

    // 按下时给 TextView 指定下标的 Compound 图片（0 左、1 上、2 右、3 下）染上半透明黑色，松开时恢复原始图片
    public static void applyTintToCompoundDrawable(TextView textView, int position) {
        Drawable[] drawables = textView.getCompoundDrawables();
        // position indexes the array from getCompoundDrawables (0 left, 1 top, 2 right, 3 bottom).
        // A value outside 0..3 throws ArrayIndexOutOfBoundsException, while an empty slot at a
        // valid index is null and is skipped by applyTint.
        applyTint(drawables[position],textView.isPressed());
    }


    /**
     * 校验输入长度不小于6位
     *
     * @param editText 输入控件
     * @return 验证是否通过
     */
    public boolean validateMinLength6(EditText editText) {
        // length counts every character including spaces, so six spaces pass this check.
        if (editText.length() < 6) {
            // 不能小于6位的提示
            showErrorTip(editText, R.string.mq);
            InputMethodHelper.getInstance().showKeyboard(editText);
            return false;
        }
        return true;
    }

    /**
     * 校验输入长度必须为6位
     *
     * @param editText 输入控件
     * @return 验证是否通过
     */
    public boolean validateExactLength6(EditText editText) {
        if (editText.length() != 6) {
            // 长度必须为6位的提示
            showErrorTip(editText, R.string.jq);
            InputMethodHelper.getInstance().showKeyboard(editText);
            return false;
        }
        return true;
    }


    /**
     * 校验QQ号码：5~11位，只允许数字，不能以0开头
     *
     * @param textView    输入控件
     * @param qqNumberStr 需要验证的
     */
    public boolean validateQqNumber(TextView textView, String qqNumberStr) {
        // Passes showToast as false, so a failure marks the view itself with a tip.
        return validateQqNumberAndNotify(textView, qqNumberStr, false);
    }

    /**
     * 校验QQ号码：5~11位，只允许数字，不能以0开头
     * 为空时返回false；格式不符时提示并返回false
     *
     * @param textView    输入控件
     * @param qqNumberStr 需要验证的
     * @param showToast   是否显示Toast
     */
    public boolean validateQqNumberAndNotify(TextView textView, String qqNumberStr, boolean showToast) {
        // Null or empty input returns false with no tip or toast, leaving blank input for the
        // caller to handle.
        if (TextUtils.isEmpty(qqNumberStr)) {
            return false;
        }

        // QQ号规则：
        // 1. 5~11位
        // 2. 只允许数字
        // 3. 不能以0开头（所以第一位是1-9）
        Pattern qqPattern = Pattern.compile("[123456789]\\d{4,10}");
        Matcher matcher = qqPattern.matcher(qqNumberStr);
        boolean isValid = matcher.matches();
        // Neither failure path raises the keyboard here, unlike validateIdCardAndNotify.
        if (!isValid) {
            if (showToast) {
                ToastUtils.getInstance().showShortResIdImmediate(R.string.nq);
            } else {
                showErrorTip(textView, R.string.nq);
            }
        }
        return isValid;
    }


    /**
     * 校验身份证号码
     *
     * @param editText  输入控件
     * @param idCardStr 需要验证的
     * @return 验证是否通过
     */
    public boolean validateIdCard(TextView editText, String idCardStr) {
        return validateIdCardAndNotify(editText, idCardStr, false);
    }

    /**
     * 校验身份证号码
     *
     * @param textView   输入控件
     * @param idCardStr  需要验证的
     * @param showToast 是否显示Toast
     */
    public boolean validateIdCardAndNotify(TextView textView, String idCardStr, boolean showToast) {
        // ValidationUtils decides validity. The keyboard is raised only on the tip path, where the
        // error is shown on the field itself.
        if (!ValidationUtils.isValidIdCard(idCardStr)) {
            if (showToast) {
                ToastUtils.getInstance().showShortResIdImmediate(R.string.lq);
            } else {
                showErrorTip(textView, R.string.lq);
                InputMethodHelper.getInstance().showKeyboard(textView);
            }
            return false;
        }
        return true;
    }


    /**
     * 在输入控件上显示文字提示
     */
    public void showErrorTipText(TextView editText, String text) {
        // 使用ViewTintHelper添加颜色提示
        ViewTintHelper.getInstance().applyColorUpdate(editText, text, R.color.F1);
    }

    /**
     * 校验输入长度不小于15位
     *
     * @param editText 输入控件
     * @return 验证是否通过
     */
    public boolean validateMinLength15(EditText editText) {
        if (editText.length() < 15) {
            // 不能小于15位的提示
            showErrorTip(editText, R.string.hq);
            InputMethodHelper.getInstance().showKeyboard(editText);
            return false;
        }
        return true;
    }



    /**
     * 校验输入长度在 2—15 位之间
     *
     * @param editText 输入控件
     * @return 验证是否通过
     */
    public boolean validateLengthRange2To15(EditText editText) {
        // Bounds are inclusive: 2 and 15 characters pass, while 1 and 16 fail.
        if (editText.length() < 2 || editText.length() > 15) {
            // 不能小于2位，大于15位的提示
            showErrorTip(editText, R.string.kq);
            InputMethodHelper.getInstance().showKeyboard(editText);
            return false;
        }
        return true;
    }

    /**
     * 校验输入长度不小于 6 位且不大于 16 位
     *
     * @param editText 输入控件
     * @return 验证是否通过
     */
    public boolean validateLengthRange6To16(EditText editText) {
        // Bounds are inclusive: 6 and 16 characters pass, while 5 and 17 fail.
        if (editText.length() < 6 || editText.length() > 16) {
            // 不能小于6位，大于16位的提示
            showErrorTip(editText, R.string.iq);
            InputMethodHelper.getInstance().showKeyboard(editText);
            return false;
        }
        return true;
    }


    /**
     * 在输入控件上显示字符串资源提示
     */
    public void showErrorTip(TextView editText, int errorStringId) {
        // 使用ViewTintHelper添加颜色提示
        ViewTintHelper.getInstance().applyColorStringRes(editText, errorStringId, R.color.F1);
    }


    /**
     * 校验名称不能为空（长度上限由输入框自己限制）
     */
    public boolean validateName(EditText editText) {
        // Trimming first means whitespace-only input counts as empty. The message is a literal
        // string shown through showErrorTipText rather than a string resource.
        if (editText.getText().toString().trim().length() == 0) {
            showErrorTipText(editText, "名称不能为空");
            InputMethodHelper.getInstance().showKeyboard(editText);
            return false;
        }
        return true;
    }

    /**
     * 备注可以为空，任何内容都通过
     */
    public boolean validateRemark(EditText editText) {
        // Accepts any content, including empty, so callers can run it alongside the other field
        // checks without special-casing.
        return true;
    }
}
