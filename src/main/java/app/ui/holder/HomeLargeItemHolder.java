/*
 * Large home card built on TitledHolder. bind loads the game's cover into a HomeTodayItemView with
 * a placeholder colour and hands the view the game info. It also sets a click listener that
 * records the title click and then opens the game's speed page.
 */
package app.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.holder.TitledHolder;
import app.image.ImageLoader;
import app.navigation.IntentNavigator;

import cn.jaldenex.R;
import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.home.HomeLargeItemBean;
import cn.jaldenex.widget.home.HomeTodayItemView;

import ken.android.view.FindView;

/**
 * 首页大卡片
 */
public class HomeLargeItemHolder extends TitledHolder<HomeLargeItemBean> {

    @FindView(R.id.Hl)
    public HomeTodayItemView todayItemView;

    public HomeLargeItemHolder(View itemView, RecyclerView.Adapter<?> adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(final HomeLargeItemBean bean, int position) {
        super.bind(bean, position);
        // The image request targets todayItemView itself rather than an ImageView inside it.
        new ImageLoader.ImageRequestBuilder2().context(getContext())
                .load(bean.gameInfo.game.coverImage).into(todayItemView).placeholderColor().start();
        todayItemView.setGameInfo(bean.gameInfo);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title click is recorded before the navigation call, on every tap of the
                // card.
                trackTitleClick();
                IntentNavigator.openGameSpeed(getContext(), String.valueOf(bean.gameInfo.game.id));
            }
        });
    }

}
