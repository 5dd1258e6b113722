/*
 * Gives a holder for any BaseBean a set of chainable setters that change its root item view's
 * size, padding, background and image. Each setter returns the holder, so calls can be strung
 * together after construction.
 */
package app.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;

import cn.jaldenex.bean.BaseBean;

public class BaseBeanHolder extends BaseViewHolder2<BaseBean> {
    public BaseBeanHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(BaseBean item, int position) {
        super.bind(item, position);
    }

    /**
     * Sets both the minimum height and fresh plain layout params of full width and the given
     * height. Anything the old params held besides their size is dropped.
     */
    public BaseBeanHolder setItemHeight(int height) {
        itemView.setMinimumHeight(height);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return this;
    }

    // Sets the left and right padding, keeping the current top and bottom padding.
    public BaseBeanHolder setVerticalPadding(int left, int right) {
        return setItemPadding(left, itemView.getPaddingTop(), right, itemView.getPaddingBottom());
    }

    public BaseBeanHolder setItemPadding(int left, int top, int right, int bottom) {
        itemView.setPadding(left, top, right, bottom);
        return this;
    }

    public BaseBeanHolder setItemBackgroundColor(int color) {
        itemView.setBackgroundColor(color);
        return this;
    }

    public BaseBeanHolder setItemBackgroundResource(int resId) {
        itemView.setBackgroundResource(resId);
        return this;
    }

    /**
     * Casts the root view, so this works only for holders whose item view is an ImageView; any
     * other root throws ClassCastException.
     */
    public BaseBeanHolder setItemImageResource(int resId) {
        ImageView imageView = (ImageView) itemView;
        imageView.setImageResource(resId);
        return this;
    }

}
