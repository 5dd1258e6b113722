/*
 * Binds one card in a horizontal list of game recommendation comments. The praise layout shows the
 * comment, the download button tracks the game's download progress, and a tap on the card opens
 * the game's page. The two view fields carry @FindView ids for lookup, and TitledHolder supplies
 * the click tracking.
 */
package app.home.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.IntentNavigator;

import cn.jaldenex.R;
import cn.jaldenex.bean.home.HomeAmwayItemBean;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;
import cn.jaldenex.widget.home.HomePraiseItemLayout;

import ken.android.view.FindView;

public class HomeAmwayHolder extends TitledHolder<HomeAmwayItemBean> {

    @FindView(value = R.id.Qh)
    public HomePraiseItemLayout praiseView;
    @FindView(value = R.id.Sh)
    public GameDownloadHorizontalIBtn downloadButton;

    public HomeAmwayHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(final HomeAmwayItemBean itemBean, int position) {
        super.bind(itemBean, position);
        // The comment's game is replaced with the item's game info before praiseView.setComment. This
        // way the comment handed over carries that game.
        itemBean.gameCommentDto.game = itemBean.gameInfo.getGameInfo();
        // The button gets the same game object that was just placed on the comment, so both views
        // describe one game.
        downloadButton.bindGameInfoWithProgress(itemBean.gameInfo.getGameInfo(), true, false);
        praiseView.setComment(itemBean.gameCommentDto);

        // The listener captures this itemBean, and each bind replaces it. A recycled view
        // therefore opens the game of its latest item.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackTitleClick();
                // The tap is tracked before navigation. The game id is converted to text for the
                // page helper.
                IntentNavigator.openPageWithFlags(getContext(), String.valueOf(itemBean.gameInfo.game.id), false, true);
            }
        });
    }
}
