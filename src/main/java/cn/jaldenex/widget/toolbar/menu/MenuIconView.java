/*
 * Base toolbar icon: an image drawn centred without scaling, forced to a fixed height, whose
 * drawable fades while pressed.
 */
package cn.jaldenex.widget.toolbar.menu;

import android.content.Context;
import android.graphics.PorterDuff;

import cn.jaldenex.R;

import com.garnorio.views.icon.RatioColorFilterImageView;

/**
 * 菜单栏选项入口
 */
public class MenuIconView extends RatioColorFilterImageView {

    public MenuIconView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is always exactly the I0 dimension, whatever the parent offers; the width follows
        // the parent's spec.
        int heightSpec = MeasureSpec.makeMeasureSpec(
                getResources().getDimensionPixelSize(R.dimen.I0), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    @Override
    public void refreshDrawable() {
        if (getDrawable() == null) {
            return;
        }
        if (isPressed()) {
            // DST_IN keeps the drawable's pixels scaled by the filter colour's alpha of 0x32, so a
            // pressed icon turns mostly transparent.
            getDrawable().setColorFilter(0x32000000, PorterDuff.Mode.DST_IN);
        } else {
            getDrawable().clearColorFilter();
        }
    }
}
