/*
 * Wraps a row view whose look is set through chainable setters that act directly on the item view:
 * height, padding, background and image. Binding adds nothing to the base holder.
 */
package cn.jaldenex.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.widget.recycler.BaseHolder;

public class LineHolder extends BaseHolder<BaseBean> {

    public LineHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public LineHolder setItemHeight(int height) {
        // Sets both the minimum height and new layout params of full parent width and exactly this
        // height; the new params replace whatever params the view had before.
        itemView.setMinimumHeight(height);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return this;
    }

    public LineHolder setHorizontalPadding(int left, int right) {
        // Keeps the view's current top and bottom padding and changes only left and right.
        return setPadding(left, itemView.getPaddingTop(), right, itemView.getPaddingBottom());
    }

    public LineHolder setPadding(int left, int top, int right, int bottom) {
        itemView.setPadding(left, top, right, bottom);
        return this;
    }

    public LineHolder setBackgroundColor(@ColorInt int color) {
        itemView.setBackgroundColor(color);
        return this;
    }

    public LineHolder setBackgroundResource(@DrawableRes int backgroundId) {
        itemView.setBackgroundResource(backgroundId);
        return this;
    }

    @Override
    public void bind(BaseBean item, int position) {
        super.bind(item, position);
    }

    /**
     * Precondition: the item view must be an ImageView, or the cast throws ClassCastException.
     */
    public LineHolder setImageResource(@DrawableRes int resId) {
        ((ImageView) itemView).setImageResource(resId);
        return this;
    }
}
