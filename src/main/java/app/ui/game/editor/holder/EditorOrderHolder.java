/*
 * Binds a row that shows a count and forwards order changes from GameArticleCommentOrderLayout to
 * an EditorModeListener set through setOrderBinder.
 */
package app.ui.game.editor.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.main.listener.editor.EditorModeListener;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;
import cn.jaldenex.widget.game.recommend.GameArticleCommentOrderLayout;

import ken.android.view.FindView;

public class EditorOrderHolder extends BaseViewHolder2<EditorItemTypeBean<Integer>> {

    @FindView(R.id.pd)
    public GameArticleCommentOrderLayout orderLayout;

    public EditorModeListener orderBinder;

    public EditorOrderHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(EditorItemTypeBean<Integer> bean, int position) {
        // The listener is set again on each bind; orderBinder is read only when the order changes,
        // so setOrderBinder must come before any change.
        orderLayout.setListener(new GameArticleCommentOrderLayout.OrderListener() {
            @Override
            public void onOrderChanged(int order) {
                orderBinder.onEditorModeChanged(order);
            }
        });
        orderLayout.setCount(bean.t);
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    public EditorOrderHolder setOrderBinder(EditorModeListener binder) {
        this.orderBinder = binder;
        return this;
    }
}
