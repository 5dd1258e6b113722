/*
 * Shows up to three games side by side in one row, each in its own
 * GameDownloadHorizontalItemLayout slot. bind hides every slot, then reveals and fills one slot
 * per entry of bean.lists in order. Each slot gets a tap handler that goes through openGameDetail,
 * which logs a tracking event and opens the game by id.
 */
package app.home.holder.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.tracking.events.GameRecommendEvents;
import app.navigation.IntentNavigator;
import app.ui.base.BaseViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.home.HomeNewRecommendBean;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalItemLayout;

import java.util.List;

import ken.android.view.FindView;

public class GameDownloadListViewHolder extends BaseViewHolder2<HomeNewRecommendBean.MultiListBean<GameInfoAndTagBean>> {
    @FindView(R.id.Bt)
    public GameDownloadHorizontalItemLayout firstItem;
    @FindView(R.id.Ct)
    public GameDownloadHorizontalItemLayout secondItem;
    @FindView(R.id.Dt)
    public GameDownloadHorizontalItemLayout thirdItem;

    public GameDownloadListViewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * The tracking event is sent before navigation and uses the game's name, while the id is
     * passed on as a string.
     */
    public void openGameDetail(GameInfoAndTagBean infoAndTagBean) {
        GameRecommendEvents.trackRecommendIconLaunch(infoAndTagBean.getGameInfo().name);
        IntentNavigator.openGameSpeed(getContext(), String.valueOf(infoAndTagBean.getGameInfo().id));
    }

    @Override
    public void bind(HomeNewRecommendBean.MultiListBean<GameInfoAndTagBean> bean, int position) {
        super.bind(bean, position);

        // Hiding first keeps a recycled holder correct: if it last showed three games and now gets
        // two, the third slot stays hidden instead of showing the old game.
        firstItem.setVisibility(View.GONE);
        secondItem.setVisibility(View.GONE);
        thirdItem.setVisibility(View.GONE);

        List<GameInfoAndTagBean> lists = bean.lists;
        // bean.lists must not be null. An empty list leaves all three slots hidden, and entries
        // past index 2 fall through every branch and are not shown.
        int size = lists.size();
        for (int index = 0; index < size; index++) {
            // Final so that each click listener captures its own entry for this index.
            final GameInfoAndTagBean gameBean = lists.get(index);
            if (index == 0) {
                firstItem.setVisibility(View.VISIBLE);
                firstItem.bindGameInfoAndTag(gameBean);

                firstItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGameDetail(gameBean);
                    }
                });

            } else if (index == 1) {
                secondItem.setVisibility(View.VISIBLE);
                secondItem.bindGameInfoAndTag(gameBean);
                secondItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGameDetail(gameBean);
                    }
                });

            } else if (index == 2) {
                thirdItem.setVisibility(View.VISIBLE);
                thirdItem.bindGameInfoAndTag(gameBean);
                thirdItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGameDetail(gameBean);
                    }
                });
            }
        }
    }
}
