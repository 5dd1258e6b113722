/*
 * Binds a game editor recommendation entry by handing the whole bean to the item view, which must
 * be a RecommendView because bindData casts it. It then lets the base holder bind the extra data.
 */
package cn.jaldenex.adapter.holder.game;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.bean.game.recommend.GameEditorRecommendBean;
import cn.jaldenex.widget.recycler.BaseHolder;

import app.module.view.game.recommend.RecommendView;

public class GameEditorRecommendItemHolder extends BaseHolder<GameEditorRecommendBean> {

    public GameEditorRecommendItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(GameEditorRecommendBean data, int position) {
        super.bindData(data, position);

        ((RecommendView) itemView).setData(data);
        bindExtra(data);
    }

}
