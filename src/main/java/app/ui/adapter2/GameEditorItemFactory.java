/*
 * Builds GameEditorRecommendBean rows without a layout resource: each row view is a
 * RecommendItemView created in code from the Context passed in, then bound by a
 * GameEditorRecommendViewHolder tied to this adapter.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import box.app.widget.tag.recommend.RecommendItemView;
import app.ui.holder.GameEditorRecommendViewHolder;

import cn.jaldenex.bean.game.recommend.GameEditorRecommendBean;

/**
 * 游戏编辑推荐页面
 */
public class GameEditorItemFactory extends ListPageAdapter<GameEditorRecommendBean> {

    @Override
    public BaseViewHolder2<GameEditorRecommendBean> getHolderForType(View itemView, int viewType) {
        return new GameEditorRecommendViewHolder(itemView, this);
    }

    @Override
    public View createDefaultView(Context parent, int viewType) {
        return new RecommendItemView(parent);
    }
}
