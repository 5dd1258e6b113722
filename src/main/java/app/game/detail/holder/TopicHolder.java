/*
 * Shows a single topic row. bind writes the topic's title and makes the whole item view open that
 * topic's article page, sending the title to tracking first.
 */
package app.game.detail.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.IntentNavigator;
import app.tracking.events.GameDetailEvents;
import app.util.DisplayHelper;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.detail.GameDetailItemBean;
import cn.jaldenex.bean.game.detail.GameDetailTopic;

import ken.android.view.FindView;

//话题
public class TopicHolder extends GameDetailItemHolder {

    @FindView(R.id.Lf)
    public TextView topicTitle;

    public TopicHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);

        // Same margin setup as TopArticleHolder: missing params are replaced by full-width,
        // wrap-content ones so the 16dp top margin can be applied.
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (params == null) {
            params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(params);
        }
        params.topMargin = DisplayHelper.getInstance().dpToPx(16);
    }


    @Override
    public void bind(GameDetailItemBean item, int position) {
        // item.topArticle must be non-null because its title is read at once. The listener is
        // replaced on every bind, so a recycled row always opens the topic it currently shows.
        GameDetailTopic topic = item.topArticle;
        topicTitle.setText(topic.title);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameDetailEvents.trackTopArticle(topic.title);
                // String.valueOf turns topic.id into the String form that openArticleDetail
                // receives.
                IntentNavigator.openArticleDetail(getContext(), String.valueOf(topic.id));
            }
        });
    }
}
