/*
 * Tab item bound to the ranking key and its icon resource. Its selection override only forwards to
 * the base, which plays the key's animation on select and shows the static icon on deselect.
 */
package app.main.widget.tab;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import cn.jaldenex.R;

/**
 * 类描述：排行
 */
public class RankingTab extends TabItemView {

    public RankingTab(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        tabKey = TAB_RANKING;
        iconRes = R.drawable.w9;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }
}
