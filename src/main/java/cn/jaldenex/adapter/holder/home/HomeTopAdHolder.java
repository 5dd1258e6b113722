/*
 * Binds the top advertising slot on the home page, which shows one entry from a list chosen by the
 * listener's index. An entry without game info hides the banner and info panel and clears the
 * click. Otherwise the entry's game and version data are copied into its ad item, the banner and
 * tag are shown, and clicks run the ad action. When the ad yields a game bean, the info panel
 * shows icon, name, recommendation, score and comment count, and the click instead opens that
 * game's detail page.
 */
package cn.jaldenex.adapter.holder.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.ad.AdItemBean;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.bean.home.HomeAdItemBean;
import cn.jaldenex.bean.home.HomeItemBean;
import cn.jaldenex.widget.game.GameIconView;
import cn.jaldenex.widget.home.HomeTopAdView;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

import core.app.helper.stat.AdStat;
import core.app.helper.stat.ClickStat;
import core.app.helper.ImageLoader;
import core.app.helper.route.ActionRouter;
import core.app.ui.listener.ActionListener;

public class HomeTopAdHolder extends BaseHolder<HomeItemBean> {
    @FindView(R.id.jk)
    public HomeTopAdView adView;
    @FindView(R.id.dk)
    public View infoContainer;
    @FindView(R.id.gk)
    public GameIconView iconView;
    @FindView(R.id.hk)
    public TextView gameNameView;
    @FindView(R.id.fk)
    public TextView devRecommendView;
    @FindView(R.id.ik)
    public TextView scoreView;
    @FindView(R.id.ek)
    public TextView commentCountView;

    /**
     * Must be set before bindData, which reads its index without a null check and sends it the
     * first entry's icon.
     */
    public ActionListener adTarget;

    public HomeTopAdHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(HomeItemBean object, int position) {
        // The listener's index selects which ad entry is shown
        int curAdPosition = adTarget.getIndex() % object.appAdAreaTagItemDtoList.size();
        final HomeAdItemBean homeAdItemBean = object.appAdAreaTagItemDtoList.get(curAdPosition);
        final GameTagInfo gameTagInfo;
        // An entry without gameInfo hides the banner and info panel, drops the click, then returns.
        if (homeAdItemBean.gameInfo == null) {
            adView.setVisibility(View.INVISIBLE);
            infoContainer.setVisibility(View.INVISIBLE);
            itemView.setOnClickListener(null);
            return;
        }
        // The banner is made visible again because an earlier bind may have hidden it; the info
        // panel's visibility is set further down.
        adView.setVisibility(View.VISIBLE);
        // Only the entry at slot 0 supplies the icon given to the listener.
        if (curAdPosition == 0) {
            adTarget.setIcon(homeAdItemBean.getIcon());
        }

        final AdItemBean adItemBean = homeAdItemBean.aditem;
        gameTagInfo = homeAdItemBean.gameTag;
        // Game and version info are copied onto the ad item before its banner URL and game bean
        // are read below, so those reads happen after the current entry's data is in place.
        adItemBean.gameInfo = homeAdItemBean.gameInfo.getGameInfo();
        adItemBean.versionInfo = homeAdItemBean.gameInfo.game.versionInfo;
        new ImageLoader.ImageLoaderBuilder().
                context(getContext()).
                url(adItemBean.getBanner()).
                into(adView).
                placeholder(R.drawable.gk).
                start();
        // This ad click stays only when no game bean is found; the game branch below replaces it
        // with a detail-page click.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdItemBean.checkAdItemAction(getContext(), adItemBean);
                AdStat.report(adItemBean.title);
            }
        });

        adView.setGameTag(gameTagInfo);

        final GameInfoAndTagBean gameInfoAndTagBean = adItemBean.getGameAndTagInfoBean();

        // The panel is hidden, not removed, when there is no game bean, so the banner keeps its
        // layout.
        infoContainer.setVisibility(gameInfoAndTagBean != null ? View.VISIBLE : View.INVISIBLE);
        if (gameInfoAndTagBean != null) {
            new ImageLoader.ImageLoaderBuilder().
                    context(getContext()).
                    url(gameInfoAndTagBean.game.versionInfo.icon).
                    into(iconView).
                    withDefaults().
                    start();
            iconView.setGameInfo(gameInfoAndTagBean);

            gameNameView.setText(gameInfoAndTagBean.game.name);
            devRecommendView.setText(gameInfoAndTagBean.game.devRecommend);
            // Score is shown with one decimal, for example 8 becomes "8.0".
            scoreView.setText(String.format("%.1f", gameInfoAndTagBean.game.getScore()));
            // The comment count is formatted through string resource vb.
            commentCountView.setText(getResources().getString(R.string.vb, gameInfoAndTagBean.game.commentCount));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickStat.report();
                    // The game is cast to PraiseBean to read its id, which is passed as a string.
                    ActionRouter.openGameDetail(getContext(), String.valueOf(((PraiseBean) gameInfoAndTagBean.game).id));
                }
            });
        }
    }

    /**
     * Returns this holder so the listener can be chained onto construction.
     */
    public HomeTopAdHolder setAdTarget(ActionListener adTarget) {
        this.adTarget = adTarget;
        return this;
    }
}
