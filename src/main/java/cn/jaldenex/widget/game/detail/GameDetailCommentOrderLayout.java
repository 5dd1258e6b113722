/*
 * Comment sort-order bar with three tab views that act as one single-choice group, plus a label
 * for the comment count. After inflation it finds the views, marks the hot tab as selected, and
 * routes each tab's click through selectView. That call reports only real changes, so the listener
 * receives 0 for default, 1 for hot and 2 for latest. setListener must be called before the first
 * tab is tapped, because the click handlers call the listener directly.
 */
package cn.jaldenex.widget.game.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomConstraintLayout;

/**
 * 游戏详情评论页面排序
 */
public class GameDetailCommentOrderLayout extends CustomConstraintLayout {

    public TextView hotOrderView;
    public TextView latestOrderView;
    public TextView defaultOrderView;
    // 评论数量
    public TextView commentCountView;
    public View selectedView;
    public OrderSelectListener listener;

    public GameDetailCommentOrderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Moves the selected state from the old view to the given one and records it. It returns false
     * and changes nothing when the view is already selected, so tapping the active tab again fires
     * no callback.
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

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        defaultOrderView = findViewById(R.id.Me);
        latestOrderView = findViewById(R.id.Ke);
        hotOrderView = findViewById(R.id.Ie);
        commentCountView = findViewById(R.id.He);
        // Hot starts out selected. selectView never notifies the listener, so this initial choice
        // is not reported.
        selectView(hotOrderView);
        defaultOrderView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectView(v)) {
                    // These order codes are fixed per tab, and the click wiring of the other tabs
                    // must keep them in step with this mapping.
                    listener.onOrderSelected(0);
                }
            }
        });
        latestOrderView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectView(v)) {
                    listener.onOrderSelected(2);
                }
            }
        });
        hotOrderView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectView(v)) {
                    listener.onOrderSelected(1);
                }
            }
        });
    }

    /**
     * 设置评论数量
     */
    public void setCommentCount(int commentCount) {
        // A positive count is shown in parentheses, so 12 becomes "(12)". Zero or a negative count
        // clears the label.
        if (commentCount > 0) {
            commentCountView.setText(String.format("(%s)", commentCount));
        } else {
            commentCountView.setText("");
        }
    }

    public void setListener(OrderSelectListener listener) {
        this.listener = listener;
    }

    public interface OrderSelectListener {

        void onOrderSelected(int order);
    }
}
