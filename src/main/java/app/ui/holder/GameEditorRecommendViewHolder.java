/*
 * Binds an editor-recommend bean by casting the item view to RecommendItemView, letting it render
 * the bean, then wiring the base class click handling; the item view must be a RecommendItemView
 * or the cast throws.
 */
package app.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import box.app.widget.tag.recommend.RecommendItemView;

import cn.jaldenex.bean.game.recommend.GameEditorRecommendBean;

public class GameEditorRecommendViewHolder extends BaseViewHolder2<GameEditorRecommendBean> {

    public GameEditorRecommendViewHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void bind(GameEditorRecommendBean bean, int position) {
        super.bind(bean, position);
        RecommendItemView itemView = (RecommendItemView) this.itemView;
        itemView.bind(bean);
        bindClick(bean);
    }
}
