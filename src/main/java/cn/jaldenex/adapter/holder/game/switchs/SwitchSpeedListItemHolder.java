/*
 * Binds one switch-speed item into a list row. Like the horizontal row, it shows the icon, the
 * names and the speed button, and it adds a feedback link and a scrolling topic strip. The bean
 * decides everything shown: whether feedback and topics appear, and where each tap leads. A
 * feedback tap converts the bean into a GameSpeedItemBean for the speed item screen. A topic tap
 * opens an article by its title and logs its url, and a row tap opens the switch speed screen.
 */
package cn.jaldenex.adapter.holder.game.switchs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;
import cn.jaldenex.bean.game.switchs.SwitchSpeedItemBean;
import cn.jaldenex.widget.custom.CustomScrollUpDownArticle;
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.game.speed.GameSpeedLayoutBtn;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

import app.tracking.events.SpeedListEvents;
import app.image.ImageLoader;
import app.navigation.IntentNavigator;

public class SwitchSpeedListItemHolder extends BaseHolder<SwitchSpeedItemBean> {

    @FindView(R.id.yh)
    public GameIconLayout iconLayout;
    @FindView(R.id.Ch)
    public TextView nameText;
    @FindView(R.id.Ah)
    public TextView nameEnText;
    @FindView(R.id.y9)
    public GameSpeedLayoutBtn speedBtn;
    @FindView(R.id.MP)
    public TextView feedbackText;
    @FindView(R.id.jO)
    public LinearLayout topicLayout;
    @FindView(R.id.super__2)
    public CustomScrollUpDownArticle topicArticle;

    public SwitchSpeedListItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(final SwitchSpeedItemBean switchSpeedItemBean, int position) {
        super.bind(switchSpeedItemBean, position);
        itemView.setTag(switchSpeedItemBean.getId());
        ImageLoader.loadRoundedDefault(iconLayout.getIconView(), switchSpeedItemBean.getIcon());
        nameText.setText(switchSpeedItemBean.getName());
        nameEnText.setText(switchSpeedItemBean.getNameEn());
        speedBtn.bindSwitchItem(switchSpeedItemBean);
        // Visibility is set both ways because rows are recycled: a row that showed feedback for
        // one item must hide it for the next.
        feedbackText.setVisibility(switchSpeedItemBean.isShowFeedBack() ? View.VISIBLE : View.GONE);
        feedbackText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The conversion runs at click time, so it uses the bean as it is when tapped, not
                // as it was when bound.
                GameSpeedItemBean speedItemBean = GameSpeedItemBean.buildItemBean(switchSpeedItemBean);
                IntentNavigator.openSpeedItem(getContext(), speedItemBean);
            }
        });
        // A null list and an empty list are treated alike, and both hide the whole topic layout.
        // The article widget is not touched in that branch, so it may still hold the previous
        // item's topics while hidden.
        if (switchSpeedItemBean.getAppTopicList() == null || switchSpeedItemBean.getAppTopicList().isEmpty()) {
            topicLayout.setVisibility(View.GONE);
        } else {
            topicLayout.setVisibility(View.VISIBLE);
            topicArticle.setTopicsWithIcons(switchSpeedItemBean.getAppTopicList(), new CustomScrollUpDownArticle.TopicClickListener() {
                @Override
                public void onTopicClick(String title, String url) {
                    // Only the title is passed to the detail screen; the url goes to tracking
                    // alone.
                    IntentNavigator.openArticleDetail(getContext(), title);
                    SpeedListEvents.trackArticleClick(url);
                }
            });
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentNavigator.openSwitchSpeed(getContext(), switchSpeedItemBean);
            }
        });
    }
}
