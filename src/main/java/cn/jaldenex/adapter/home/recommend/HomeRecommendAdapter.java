/*
 * Builds the mixed home recommendation list, where each BaseBean reports its own view type and
 * that number picks both the layout and the holder for its row. getItemViewType reads the type
 * from mBeans, and createHolder and getItemLayoutId switch on the same values, so a new type has
 * to be added to both switches. The callback given through setCallback reaches only the type-4
 * holder.
 */
package cn.jaldenex.adapter.home.recommend;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.home.recommend.RecommendActivityOrCustomLandscapeHolder;
import cn.jaldenex.adapter.holder.game.home.recommend.RecommendAssistToolsHolder;
import cn.jaldenex.adapter.holder.game.home.recommend.RecommendGameLandScapeHolder;
import cn.jaldenex.adapter.holder.game.home.recommend.RecommendGameOrCustomVerticalHolder;
import cn.jaldenex.adapter.holder.game.home.recommend.RecommendHotCategoriesHolder;
import cn.jaldenex.adapter.holder.game.home.recommend.RecommendSlideHolder;
import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;
import cn.jaldenex.widget.recycler.header.EmptyHolder;

import home.recommend.tools.callback.AssistToolsCallback;

/**
 * 首页推荐适配器
 */
public class HomeRecommendAdapter extends BaseViewAdapter<BaseBean> {

    /**
     * Handed to the type-4 holder only at the moment it is created, so set it before rows are
     * built; a holder made earlier keeps whatever value was passed then, null if unset.
     */
    public AssistToolsCallback callback;

    /**
     * Returns this adapter so the call can be chained right after construction.
     */
    public HomeRecommendAdapter setCallback(AssistToolsCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public BaseHolder createHolder(View convertView, int viewType) {
        switch (viewType) {
            case 0:
                return new RecommendSlideHolder(convertView, this);
            case 1:
                return new RecommendGameLandScapeHolder(convertView, this);
            case 2:
            case 5:
                // Types 2 and 5 share one holder class, which receives viewType to tell them
                // apart.
                return new RecommendActivityOrCustomLandscapeHolder(convertView, this, viewType);
            case 3:
                return new RecommendHotCategoriesHolder(convertView, this);
            case 4:
                return new RecommendAssistToolsHolder(convertView, this).setCallback(callback);
            case 11:
            case 55:
                // Types 11 and 55 likewise share one holder and pass viewType on.
                return new RecommendGameOrCustomVerticalHolder(convertView, this, viewType);
        }
        // Any unlisted type, for example 6, gets an EmptyHolder, paired with layout_empty below.
        return new EmptyHolder(convertView, this);
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.home_recommend_slide_layout;
            case 2:
            case 4:
            case 5:
                return R.layout.home_recommend_card_layout;
            case 1:
            case 3:
            case 11:
            case 55:
                return R.layout.home_recommend_list_layout;
        }

        return R.layout.layout_empty;
    }

    @Override
    public int getItemViewType(int position) {
        BaseBean baseBean = mBeans.get(position);
        return baseBean.getViewType();
    }
}
