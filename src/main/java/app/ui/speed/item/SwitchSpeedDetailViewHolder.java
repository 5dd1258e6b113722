/*
 * Binds a switch speed item with its topic and feedback extras. Icon, names and the speed button
 * are filled first. The feedback link is shown or hidden from a bean flag, and a topic list
 * appears only when it has entries. Tapping the row opens the switch speed page for the bean.
 */
package app.ui.speed.item;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.image.ImageLoader;
import app.navigation.IntentNavigator;
import app.tracking.events.SpeedListEvents;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;
import cn.jaldenex.bean.game.switchs.SwitchSpeedItemBean;
import cn.jaldenex.widget.custom.CustomScrollUpDownArticle;
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.game.speed.GameSpeedLayoutBtn;

import ken.android.view.FindView;

public class SwitchSpeedDetailViewHolder extends BaseViewHolder2<SwitchSpeedItemBean> {

    @FindView(R.id.cj)
    public GameIconLayout gameIcon;
    @FindView(R.id.hj)
    public TextView nameText;
    @FindView(R.id.ej)
    public TextView nameEnText;
    @FindView(R.id.bb)
    public GameSpeedLayoutBtn speedButton;

    @FindView(R.id.iJ)
    public LinearLayout topicLayout;
    @FindView(R.id.super__3)
    public CustomScrollUpDownArticle articleView;
    @FindView(R.id.HK)
    public TextView feedbackView;

    public SwitchSpeedDetailViewHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void bind(SwitchSpeedItemBean bean, int position) {
        super.bind(bean, position);
        // The item id is stored as the row's tag, so code holding only the view can tell which
        // item it shows.
        itemView.setTag(bean.getId());
        //base
        ImageLoader.loadRoundedDefault(gameIcon.getIconView(), bean.getIcon());
        nameText.setText(bean.getName());
        nameEnText.setText(bean.getNameEn());
        //switch
        speedButton.bindSwitchItem(bean);
        //反馈
        feedbackView.setVisibility(bean.isShowFeedBack() ? View.VISIBLE : View.GONE);
        // The listener is set even when the view is hidden. Clicking builds a GameSpeedItemBean
        // from this bean and opens the speed item page.
        feedbackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameSpeedItemBean gameSpeedItemBean = GameSpeedItemBean.buildItemBean(bean);
                IntentNavigator.openSpeedItem(getContext(), gameSpeedItemBean);
            }
        });
        //topics
        if (null == bean.getAppTopicList() || bean.getAppTopicList().isEmpty()) {
            topicLayout.setVisibility(View.GONE);
        } else {
            topicLayout.setVisibility(View.VISIBLE);
            articleView.setTopicsWithIcons(bean.getAppTopicList(), new CustomScrollUpDownArticle.TopicClickListener() {
                @Override
                public void onTopicClick(String topicId, String topicName) {
                    // Opens the article by topic id and records the click under the topic's name.
                    IntentNavigator.openArticleDetail(getContext(), topicId);
                    SpeedListEvents.trackArticleClick(topicName);
                }
            });
        }
        // Set on every bind so a recycled row always opens the bean it now shows.
        itemView.setOnClickListener(v -> IntentNavigator.openSwitchSpeed(getContext(), bean));
    }
}
