/*
 * Binds one guide article as a tappable title. The constructor gives every row a 16dp top margin.
 * Each bind sets a click listener that tracks the tap and opens the topic page by its id.
 */
package cn.jaldenex.adapter.holder.game.detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.view.util.DisplayUtil;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.detail.GameDetailItemBean;
import cn.jaldenex.bean.game.detail.GameDetailTopic;

import ken.android.view.FindView;

import app.common.helper.stat.ClickTracker2;
import app.common.helper.router.ActionRouter;

/**
 * 单篇攻略文章
 */
public class GameDetailInfoTopicHolder extends GameDetailBaseItemHolder {

    @FindView(R.id.game_detail_info_topic_title)
    public TextView titleView;

    public GameDetailInfoTopicHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        // The item view may have no layout params before it is attached, so params are created
        // when missing. This lets the margin below always be applied.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(layoutParams);
        }
        layoutParams.topMargin = DisplayUtil.getInstance().dp(16.0F);
    }

    @Override
    public void bindData(GameDetailItemBean bean, int position) {
        final GameDetailTopic topic = bean.topArticle;
        titleView.setText(topic.title);
        // The listener is replaced on each bind and captures that bind's topic, so a recycled row
        // never opens a stale article.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker2.trackTopicClick(topic.title);
                ActionRouter.openTopic(getContext(), String.valueOf(topic.id));
            }
        });
    }

}
