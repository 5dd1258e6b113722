/*
 * Frame layout whose height follows its width at a fixed ratio, and which reports its current
 * height through ValueSupplier.
 */
package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.listener.ValueSupplier;

public class AspectRatioFrameLayout extends FrameLayout  implements ValueSupplier {
    public AspectRatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    // 高度固定为宽度的 404/720
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to an exact value from the width spec's size: 1080 wide gives
        // 1080*404/720 = 606. Multiplying first keeps the integer division from dropping to zero.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) * 404 / 720, MeasureSpec.EXACTLY));
    }

    @Override
    public int getValue() {
        // Returns the laid-out height, which is 0 before the first layout.
        return getHeight();
    }
}
