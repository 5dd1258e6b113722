/*
 * Supplies home-list rows that each wrap a MultiListBean of GameInfoAndTagBean entries. Every row
 * shares one layout and is bound by a GameDownloadListViewHolder, which handles the nested list.
 */
package app.ui.home.adapter;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import app.home.holder.item.GameDownloadListViewHolder;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.home.HomeNewRecommendBean;

public class HomeGameInfoListProvider extends ListPageAdapter<HomeNewRecommendBean.MultiListBean<GameInfoAndTagBean>> {

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.s8;
    }

    @Override
    public BaseViewHolder2<HomeNewRecommendBean.MultiListBean<GameInfoAndTagBean>> getHolderForType(View view, int viewType) {
        // The view type is ignored, so every row gets this holder.
        return new GameDownloadListViewHolder(view, this);
    }
}
