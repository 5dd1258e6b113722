/*
 * Binds a list of guide articles into a scrolling article view. Each article click is tracked by
 * title and opens that article's topic page. The constructor applies a 16dp top margin to the row,
 * creating layout params first when the view has none.
 */
package cn.jaldenex.adapter.holder.game.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import base.view.util.DisplayUtil;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.detail.GameDetailItemBean;
import cn.jaldenex.bean.game.detail.GameDetailTopic;
import cn.jaldenex.widget.custom.CustomScrollUpDownArticle;

import java.util.List;

import ken.android.view.FindView;

import app.common.helper.stat.ClickTracker2;
import app.common.helper.router.ActionRouter;

/**
 * 攻略文章列表
 */
public class GameDetailInfoTopicListHolder extends GameDetailBaseItemHolder {

    @FindView(R.id.game_detail_info_topic_list)
    public CustomScrollUpDownArticle topicListView;


    public GameDetailInfoTopicListHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        // The params can be null before the view is in a RecyclerView. Creating MATCH_PARENT by
        // WRAP_CONTENT params here lets the top margin always be applied.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(layoutParams);
        }
        layoutParams.topMargin = DisplayUtil.getInstance().dp(16.0F);
    }

    @Override
    public void bindData(GameDetailItemBean bean, int position) {
        List<GameDetailTopic> topicList = bean.topArticleList;
        // The listener is handed over together with the articles on each bind, so clicks always
        // refer to the current list.
        topicListView.setArticles(topicList, new CustomScrollUpDownArticle.OnArticleClickListener() {
            @Override
            public void onArticleClick(String id, String title) {
                ClickTracker2.trackTopicClick(title);
                // The id is already a String, so String.valueOf leaves it unchanged. A null id
                // would become the text "null".
                ActionRouter.openTopic(getContext(), String.valueOf(id));
            }

        });
    }
}
