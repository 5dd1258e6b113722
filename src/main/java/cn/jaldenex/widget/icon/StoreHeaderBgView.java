/*
 * An image view whose height is forced to its minimum height plus the status bar height, whatever
 * the parent offers; the width is measured normally.
 */
package cn.jaldenex.widget.icon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import app.util.StatusBarUtils;

public class StoreHeaderBgView extends ImageView {

    public StoreHeaderBgView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is fixed to the minimum height plus the status bar height
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(ViewCompat.getMinimumHeight(this) + StatusBarUtils.getInstance().statusBarHeight,
                        MeasureSpec.EXACTLY));
    }

    public StoreHeaderBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
