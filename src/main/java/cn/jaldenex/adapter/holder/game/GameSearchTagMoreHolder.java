/*
 * A "more" row in a search tag list. Each bind puts one click listener on the whole item view, and
 * that listener forwards taps to an optional callback. Because the listener reads moreListener
 * when the tap happens, a callback set after binding still receives taps.
 */
package cn.jaldenex.adapter.holder.game;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.widget.recycler.BaseHolder;

public class GameSearchTagMoreHolder extends BaseHolder<BaseBean> {

    /**
     * While this is null, taps on the row do nothing. The setter returns the holder so calls can
     * be chained.
     */
    public ClickCallback moreListener = null;

    public GameSearchTagMoreHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(final BaseBean baseBean, int position) {
        super.bindData(baseBean, position);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreListener != null) {
                    moreListener.onMoreClick();
                }
            }
        });
    }

    public GameSearchTagMoreHolder setMoreListener(ClickCallback moreListener) {
        this.moreListener = moreListener;
        return this;
    }

    public interface ClickCallback {
        void onMoreClick();
    }
}
