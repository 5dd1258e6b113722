/*
 * Shows a recommended game as a banner with a video icon on top of a standard horizontal game row.
 * A GameItemHorizontalHolder is built on the same item view and does the row binding. This holder
 * loads the banner image and the game tag into the video icon, and it forwards stat parameters to
 * the inner holder.
 */
package cn.jaldenex.adapter.holder.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.GameItemHorizontalHolder;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.home.HomeGameItem;
import cn.jaldenex.bean.home.HomeItemBean;
import cn.jaldenex.widget.icon.VideoIconView;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

import core.app.helper.ImageLoader;

public class HomeRecommendHolder extends BaseHolder<HomeItemBean> {

    public GameItemHorizontalHolder horizontalHolder;

    @FindView(R.id.Zj)
    public VideoIconView videoIcon;

    public HomeRecommendHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        // The inner holder shares this itemView, so both look up their views in the same layout;
        // its background is set to color s2 once here.
        horizontalHolder = new GameItemHorizontalHolder(itemView, adapter);
        horizontalHolder.setBackgroundRes(R.color.s2);
    }

    @Override
    public void bindData(HomeItemBean object, int position) {
        super.bindData(object, position);
        HomeGameItem gameItem = object.gameItem;
        GameInfoAndTagBean infoAndTagBean = gameItem.gameInfo;
        // The tag comes from the home item while the banner URL comes from the nested game bean,
        // so gameItem, gameInfo and game must all be non-null.
        videoIcon.setGameTag(gameItem.gameTag);
        // The banner loads into the video icon with color S as placeholder.
        new ImageLoader.ImageLoaderBuilder().
                context(getContext()).
                url(infoAndTagBean.game.banner).
                placeholder(R.color.S).
                into(videoIcon).
                start();
        // Row text, icon and click handling are left to the inner holder, which is given the same
        // position.
        horizontalHolder.bindData(infoAndTagBean, position);
    }

    @Override
    public BaseHolder<HomeItemBean> setStatParams(String source, String category, String dataType) {
        // The parameters go to the inner holder that handles the row, and this holder is returned
        // to keep chaining on the outer type.
        horizontalHolder.setStatParams(source, category, dataType);
        return this;
    }
}
