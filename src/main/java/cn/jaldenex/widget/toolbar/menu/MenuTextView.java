/*
 * Text toolbar item with the same fixed height as the icon items. Its text colour comes from a
 * state list, so the colour follows the selected state that setSelected re-applies.
 */
package cn.jaldenex.widget.toolbar.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import cn.jaldenex.R;

/**
 * 工具栏上的文本菜单栏
 */
public class MenuTextView extends AppCompatTextView {

    public MenuTextView(Context context) {
        super(context);
        // Only this constructor applies the selected state, text size and centring; the attribute
        // constructor leaves these to the layout.
        setSelected(true);
        getPaint().setTextSize(getResources().getDimensionPixelSize(R.dimen.z1));
        setGravity(Gravity.CENTER);
    }

    public MenuTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec = MeasureSpec.makeMeasureSpec(
                getResources().getDimensionPixelSize(R.dimen.I0), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    @Override
    public void setSelected(boolean selected) {
        setTextColor(getResources().getColorStateList(R.color.p0));
        super.setSelected(selected);
    }
}
