/*
 * Tab item bound to the home key and its fixed icon resource; all selection and animation behavior
 * comes from the base tab view.
 */
package app.main.widget.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import cn.jaldenex.R;

/**
 * 类描述：首页
 */
public class HomeTab extends TabItemView {

    public Drawable backgroundDrawable;

    public HomeTab(Context context, AttributeSet attrs) {
        super(context, attrs);

        tabKey = TAB_HOME;
        iconRes = R.drawable.u9;
    }
}
