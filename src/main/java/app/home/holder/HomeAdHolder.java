/*
 * Binds one home-feed ad row. It picks one ad entry from the item's list by the controller's home
 * item count and loads that entry's banner into the top ad view. When game-and-tag data can be
 * built from the ad, it also fills a game panel with the icon, name, recommendation, score and
 * comment count. The controller must be set through setController before bind runs, because bind
 * reads it first. The row's click handler depends on whether that panel is shown.
 */
package app.home.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.navigation.IntentNavigator;
import app.tracking.events.HomeBannerEvents2;
import app.tracking.events.HomeCustomClickEvents;
import app.ui.base.BaseViewHolder2;
import app.ui.home.HomeItemCallback;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.ad.AdItemBean;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.bean.home.HomeAdItemBean;
import cn.jaldenex.bean.home.HomeItemBean;
import cn.jaldenex.widget.game.GameIconView;
import cn.jaldenex.widget.home.HomeTopAdView;

import ken.android.view.FindView;

public class HomeAdHolder extends BaseViewHolder2<HomeItemBean> {

    @FindView(R.id.Jl)
    public View container;

    @FindView(R.id.Kl)
    public TextView commentCountView;

    @FindView(R.id.Ll)
    public TextView descriptionView;

    @FindView(R.id.Ml)
    public GameIconView iconView;

    @FindView(R.id.Nl)
    public TextView nameView;

    @FindView(R.id.Ol)
    public TextView scoreView;

    @FindView(R.id.Pl)
    public HomeTopAdView topAdView;

    /**
     * Not set by the constructor; bind needs it, so setController must be called before binding.
     */
    public HomeItemCallback adController;

    public HomeAdHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(HomeItemBean bean, int position) {
        int homeItemCount = adController.getHomeItemCount();
        int size = bean.appAdAreaTagItemDtoList.size();
        // Rotates through the entries, e.g. a count of 7 with 3 entries picks index 1. The list
        // must hold at least one entry, because a size of 0 makes the modulo throw
        // ArithmeticException.
        int index = homeItemCount % size;
        HomeAdItemBean homeAd = bean.appAdAreaTagItemDtoList.get(index);
        // Without game info the banner and the panel are hidden and the click is dropped.
        if (homeAd.gameInfo == null) {
            topAdView.setVisibility(View.INVISIBLE);
            container.setVisibility(View.INVISIBLE);
            itemView.setOnClickListener(null);
            return;
        }
        topAdView.setVisibility(View.VISIBLE);
        // The controller is told the icon only when the rotation lands on the first entry.
        if (index == 0) {
            adController.onHomeItemSelected(homeAd.getIcon());
        }
        final AdItemBean adItem = homeAd.aditem;
        GameTagInfo gameTag = homeAd.gameTag;
        // Copies the game and version info onto adItem before any later use of adItem in this
        // method.
        adItem.gameInfo = homeAd.gameInfo.getGameInfo();
        adItem.versionInfo = homeAd.gameInfo.game.versionInfo;
        new ImageLoader.ImageRequestBuilder2()
                .context(getContext())
                .load(adItem.getBanner())
                .into(topAdView)
                .placeholder(R.drawable.di)
                .start();
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdItemBean.checkAdItemAction(getContext(), adItem);
                HomeBannerEvents2.trackBanner(adItem.title);
            }
        });

        topAdView.setTagInfo(gameTag);
        final GameInfoAndTagBean gameAndTagInfoBean = adItem.getGameAndTagInfoBean();


        // INVISIBLE rather than GONE keeps the panel's space in the layout whether or not it has
        // data.
        container.setVisibility(gameAndTagInfoBean != null ? View.VISIBLE : View.INVISIBLE);
        if (gameAndTagInfoBean == null) {
            return;
        }

        new ImageLoader.ImageRequestBuilder2()
                .context(getContext())
                .load(gameAndTagInfoBean.game.versionInfo.icon)
                .into(iconView)
                .roundedDefault()
                .start();
        iconView.bindBean(gameAndTagInfoBean);
        nameView.setText(gameAndTagInfoBean.game.name);
        descriptionView.setText(gameAndTagInfoBean.game.devRecommend);
        // One decimal place in the default locale, e.g. a score of 8.25 becomes "8.3".
        scoreView.setText(String.format("%.1f", gameAndTagInfoBean.game.getScore()));
        commentCountView.setText(getResources().getString(R.string.Mf, gameAndTagInfoBean.game.commentCount));
        // Replaces the banner listener, so clicks on a row with a panel open the game page instead
        // of running the ad action.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeCustomClickEvents.trackDefaultSlot();
                IntentNavigator.openGameSpeed(getContext(), String.valueOf(gameAndTagInfoBean.game.id));
            }
        });

    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public HomeAdHolder setController(HomeItemCallback controller) {
        this.adController = controller;
        return this;
    }
}
