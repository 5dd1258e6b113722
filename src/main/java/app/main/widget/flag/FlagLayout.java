/*
 * Flow layout that shows game flag beans as labels with vertical spacing turned off. For each bean
 * it inflates a text view, sets the bean's name as the text, puts the bean's tag drawable at the
 * left, and appends the view.
 */
package app.main.widget.flag;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.layout.FlowLayout;
import app.util.ViewUtils;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.detail.GameFlagBean;

import java.util.List;

/**
 * 类描述：游戏属性
 */
public class FlagLayout extends FlowLayout<GameFlagBean> {

    public FlagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        useVerticalSpacing = false;
    }

    /**
     * Appends without removing existing children, so two calls show both sets; an empty list adds
     * nothing.
     */
    public void setFlags(List<GameFlagBean> beans) {
        int size = beans.size();
        for (int i = 0; i < size; i++) {
            GameFlagBean bean = beans.get(i);
            TextView labelView = (TextView) ViewUtils.inflateView(getContext(), R.layout.x3);
            labelView.setText(bean.name);
            // The bean's tag is used as a drawable resource id and shown left of the text at its
            // intrinsic size.
            labelView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(bean.tag), null, null, null);
            addView(labelView);
        }
    }
}
