/*
 * Shows a list of GameEditorRecommendBean entries, each bound by GameEditorRecommendItemHolder
 * into a RecommendItemView. The view is built in code rather than inflated from a layout id.
 */
package cn.jaldenex.adapter.game;

import android.content.Context;
import android.view.View;

import cn.jaldenex.adapter.holder.game.GameEditorRecommendItemHolder;
import cn.jaldenex.bean.game.recommend.GameEditorRecommendBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import common.ui.widget.game.recommend.RecommendItemView;

public class GameEditorRecommendAdapter extends BaseViewAdapter<GameEditorRecommendBean> {

    @Override
    public BaseHolder<GameEditorRecommendBean> onCreateHolder(View view, int viewType) {
        return new GameEditorRecommendItemHolder(view,this);
    }

    /**
     * Every row gets a new RecommendItemView created from the context, whatever the viewType is.
     */
    @Override
    public View createItemView(Context context, int viewType) {
        return new RecommendItemView(context);
    }
}
