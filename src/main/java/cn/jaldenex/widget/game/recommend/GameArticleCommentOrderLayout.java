/*
 * Lets the user pick one of three comment sort orders and shows a comment count beside them. After
 * inflation the default tab is marked selected, and each tab's click handler goes through
 * selectView, which keeps exactly one tab selected. Only a real change reaches the listener, with
 * 0 for default, 1 for hot and 2 for latest. A listener must be set through setListener before the
 * user taps a different tab.
 */
package cn.jaldenex.widget.game.recommend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomConstraintLayout;

/**
 * 文章评论排序切换布局
 */
public class GameArticleCommentOrderLayout extends CustomConstraintLayout {

    // 选中的tab
    public View selectedView;
    // 热门tab
    public TextView tabHot;
    // 最新tab
    public TextView tabLatest;
    // 默认tab
    public TextView tabDefault;
    // 数量
    public TextView countView;
    // 监听
    public OrderListener listener;

    public GameArticleCommentOrderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        tabHot = findViewById(R.id.rd);
        tabLatest = findViewById(R.id.td);
        tabDefault = findViewById(R.id.sd);
        countView = findViewById(R.id.qd);
        // Selected before any click handler is attached, and its return value is ignored, so the
        // initial choice never notifies the listener.
        selectView(tabDefault);
        tabHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectView(v)) {
                    listener.onOrderChanged(1);
                }
            }
        });
        tabLatest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectView(v)) {
                    listener.onOrderChanged(2);
                }
            }
        });
        tabDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectView(v)) {
                    listener.onOrderChanged(0);
                }
            }
        });
    }

    /**
     * Returns false when the tapped view is already selected, so tapping the current tab again
     * does not notify the listener again. Otherwise it clears the old tab's selected state, marks
     * the new one and records it as the current choice.
     */
    private boolean selectView(View view) {
        if (view.equals(selectedView)) {
            return false;
        }
        if (selectedView != null) {
            selectedView.setSelected(false);
        }
        view.setSelected(true);
        selectedView = view;
        return true;
    }

    /**
     * A count of 12 shows as "(12)", while zero or a negative count clears the text instead of
     * showing "(0)".
     */
    public void setCount(int count) {
        if (count > 0) {
            countView.setText(String.format("(%s)", count));
        } else {
            countView.setText("");
        }
    }

    public void setListener(OrderListener listener) {
        this.listener = listener;
    }

    public interface OrderListener {
        void onOrderChanged(int order);
    }
}
