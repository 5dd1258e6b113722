/*
 * Groups view helpers. Static functions tint drawables with a colour filter and read or write
 * private TextView and View members through reflection. A lazily built singleton holds the touch
 * slop and a touch-down point. Callers record the down point with setTouchDownPoint before asking
 * isTouchMoved, since both use downX and downY. applyColorUpdate and addColorResetWatcher work as
 * a pair through the view tag: the first marks and recolours a view, and the watcher restores a
 * colour after the next edit only while that tag is present.
 */
package app.util;

import android.animation.ValueAnimator;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ViewTintHelper extends BaseUtils {
    public static final String TAG_COLOR_UPDATE = "color_update";
    public static final int[] STATE_SELECTED_ARRAY = {android.R.attr.state_selected};
    public static final int[] STATE_ENABLED_PRESSED_ARRAY = {android.R.attr.state_enabled, android.R.attr.state_pressed};
    public static final int[] EMPTY_STATE_ARRAY = new int[]{};
    public static volatile ViewTintHelper instance = null;
    /** 最小距离像素值 */
    public int touchSlop = 0;
    /** 按下的x坐标 */
    public float downX = 0;
    /** 按下的y坐标 */
    public float downY = 0;

    public ViewTintHelper() {
        super();
        // BaseUtils.appContext must already be set before the first getInstance call, since
        // the touch slop is read from its context.
        touchSlop = ViewConfiguration.get(appContext.getContext()).getScaledTouchSlop();
    }

    public static void cancelAnimator(ValueAnimator valueAnimator) {
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    public static void applyColorFilter(Drawable drawable, int enabledColor, PorterDuff.Mode mode, boolean enable) {
        if (drawable == null) return;
        if (enable) {
            // With enable true the filter is set; otherwise any filter is removed, undoing an
            // earlier call.
            drawable.setColorFilter(enabledColor, mode);
        } else {
            drawable.clearColorFilter();
        }
    }

    public static void applyTint(Drawable drawable, int enabledColor, boolean enable) {
        // SRC_ATOP keeps the drawable's alpha and paints the colour over its opaque pixels, so the
        // shape keeps its outline.
        applyColorFilter(drawable, enabledColor, PorterDuff.Mode.SRC_ATOP, enable);
    }

    public static void tintImageView(ImageView imageView, int enabledColor) {
        // The tint is on only while the view is pressed, so calling this on each state change
        // toggles it; the colour is a colour value, not a resource id.
        applyTint(imageView.getDrawable(), enabledColor, imageView.isPressed());
    }

    public static void tintCompoundDrawable(TextView textView, int pos, int enabledColor) {
        // getCompoundDrawables returns left, top, right and bottom in that order, so pos must be 0
        // to 3 or the index throws; an empty slot is null and is skipped by applyColorFilter.
        applyTint(textView.getCompoundDrawables()[pos], enabledColor, textView.isPressed());
    }

    public static void setCursorDrawableRes(TextView textView, int res) {
        try {
            // Writes the private cursor-resource field by reflection; if the field cannot be found
            // or set, the stack trace is printed and the cursor stays as it was.
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            field.set(textView, res);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static ViewTintHelper getInstance() {
        if (instance == null) {
            synchronized (ViewTintHelper.class) {
                if (instance == null) {
                    instance = new ViewTintHelper();
                }
            }
        }
        return instance;
    }

    public static int getViewMinHeight(View view) {
        try {
            Method method = View.class.getDeclaredMethod("getSuggestedMinimumHeight");
            method.setAccessible(true);
            // getSuggestedMinimumHeight is protected, so it is invoked reflectively; any failure
            // gives 0, which cannot be told apart from a real zero minimum.
            return (int) method.invoke(view);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setTextColorField(TextView textView, int color) {
        try {
            // Sets the private current-colour field directly instead of going through
            // setTextColor; any failure is silently ignored.
            Field filed = TextView.class.getDeclaredField("mCurTextColor");
            filed.setAccessible(true);
            filed.setInt(textView, color);
        } catch (Exception e) {

        }
    }

    public void applyColorUpdate(TextView textView, String message, int color) {
        textView.setTag(TAG_COLOR_UPDATE);
        // Here color is a colour resource id resolved through the resources, unlike the raw colour
        // value addColorResetWatcher takes. The tag set above is what that watcher looks for.
        textView.setTextColor(appContext.getResources().getColor(color));
        ToastUtils.getInstance().showShortImmediate(message);
        getInstance().requestFocusInTouch(textView);
    }

    public void setTouchDownPoint(float x, float y) {
        this.downX = x;
        this.downY = y;
    }

    public void addColorResetWatcher(EditText editText, final int color) {
        // TextWatcher 中修改文字设置监听，编辑内容改变后重新设置文字颜色
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The colour is restored once per tag. Clearing the tag means later edits leave
                // the colour alone until applyColorUpdate marks the view again.
                if (null != editText.getTag() && editText.getTag().equals(TAG_COLOR_UPDATE)) {
                    editText.setTextColor(color);
                    editText.setTag(null);
                }
            }
        });
    }

    public boolean isTouchMoved(float x, float y) {
        // The move must be strictly greater than the slop on either axis. For example, with a slop
        // of 16 and a down point of (100, 100), a move to (110, 120) returns true because 20
        // exceeds 16. A move to (116, 116) returns false.
        return Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop;
    }

    public void requestFocusInTouch(View editText) {
        // Making the view focusable in touch mode first lets requestFocus succeed for a
        // touch-driven view that was not focusable before.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    public void applyColorStringRes(TextView textView, int stringRes, int color) {
        applyColorUpdate(textView, appContext.getResources().getString(stringRes), color);
    }
}
