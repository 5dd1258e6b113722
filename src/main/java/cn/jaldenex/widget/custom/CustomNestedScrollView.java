package cn.jaldenex.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * A nested scroll view that reports each scroll step (the change in x and y) to one listener, for
 * pages whose title bar follows the scroll.
 */
public class CustomNestedScrollView extends NestedScrollView {

    public interface OnScrollListener {
        void onScroll(View target, int dx, int dy);
    }

    public OnScrollListener onScrollListener;

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(this, l - oldl, t - oldt);
        }
    }
}
