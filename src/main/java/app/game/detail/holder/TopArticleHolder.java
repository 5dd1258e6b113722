/*
 * Shows the game's pinned articles in a vertically scrolling article view. When one is tapped, it
 * records a tracking event with the title and then opens that article's detail page.
 */
package app.game.detail.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.IntentNavigator;
import app.tracking.events.GameDetailEvents;
import app.util.DisplayHelper;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.detail.GameDetailItemBean;
import cn.jaldenex.bean.game.detail.GameDetailTopic;
import cn.jaldenex.widget.custom.CustomScrollUpDownArticle;

import java.util.List;

import ken.android.view.FindView;

public class TopArticleHolder extends GameDetailItemHolder {

    @FindView(R.id.super__3)
    public CustomScrollUpDownArticle articleScroller;

    public TopArticleHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);

        // The item view's params are cast to RecyclerView.LayoutParams. When none exist yet,
        // full-width, wrap-content params are created and attached, so the 16dp top margin set
        // next always has a target.
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (params == null) {
            params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(params);
        }
        params.topMargin = DisplayHelper.getInstance().dpToPx(16);
    }

    @Override
    public void bind(GameDetailItemBean item, int position) {
        List<GameDetailTopic> topics = item.topArticleList;

        articleScroller.setTopics(topics, new CustomScrollUpDownArticle.TopicClickListener() {
            @Override
            public void onTopicClick(String articleId, String title) {
                GameDetailEvents.trackTopArticle(title);
                // articleId is already a String, so String.valueOf changes only a null id, which
                // becomes the text "null".
                IntentNavigator.openArticleDetail(TopArticleHolder.this.getContext(), String.valueOf(articleId));
            }
        });
    }
}
