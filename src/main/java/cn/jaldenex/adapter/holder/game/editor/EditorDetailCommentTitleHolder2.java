/*
 * Sort header that hands order selection to an order layout. bind installs a listener that
 * forwards every order change to orderListener, then sets the layout's current order from the
 * item's integer.
 */
package cn.jaldenex.adapter.holder.game.editor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;
import cn.jaldenex.widget.game.recommend.GameArticleCommentOrderLayout;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

import app.common.listener.order.OrderListener;

public class EditorDetailCommentTitleHolder2 extends BaseHolder<EditorItemTypeBean<Integer>> {

    @FindView(R.id.Lb)
    public GameArticleCommentOrderLayout orderLayout;

    public OrderListener orderListener;

    public EditorDetailCommentTitleHolder2(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(EditorItemTypeBean<Integer> data, int position) {

        // The forwarder reads orderListener only when a change occurs, so the listener may be
        // supplied after bind. It must still be set before the first change.
        orderLayout.setOnOrderChangeListener(new GameArticleCommentOrderLayout.OnOrderChangeListener() {
            @Override
            public void onOrderChange(int order) {
                orderListener.onOrderChange(order);
            }
        });

        orderLayout.setOrder(data.t);
    }

    /**
     * Returns this so it can be chained onto construction.
     */
    public EditorDetailCommentTitleHolder2 setOrderListener(OrderListener orderListener) {
        this.orderListener = orderListener;
        return this;
    }
}
