/*
 * Binds one amway wall card. The game from gameInfo is copied onto the comment object, then the
 * download button and praise layout are bound. A click on the card reports the title stat and
 * opens the game page by its id.
 */
package cn.jaldenex.adapter.holder.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.home.HomeAmwayItemBean;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;
import cn.jaldenex.widget.home.HomePraiseItemLayout;

import ken.android.view.FindView;

import core.app.helper.route.ActionRouter;

public class HomeAmwayWallItemHolder extends HomeItemHolder<HomeAmwayItemBean> {

    @FindView(R.id.mg)
    public HomePraiseItemLayout praiseLayout;
    @FindView(R.id.og)
    public GameDownloadHorizontalIBtn downloadButton;

    public HomeAmwayWallItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(final HomeAmwayItemBean object, int position) {
        super.bindData(object, position);
        // This assignment runs before praiseLayout.setData, so the comment object passed there
        // already carries this card's game.
        object.gameCommentDto.game = object.gameInfo.getGameInfo();
        downloadButton.bindGame(object.gameInfo.getGameInfo(), true, false);
        praiseLayout.setData(object.gameCommentDto);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportTitleClick();
                // The game is cast to PraiseBean to read its id, which is passed as a string
                // together with the two fixed flags.
                ActionRouter.openGame(getContext(), String.valueOf(((PraiseBean) object.gameInfo.game).id), false, true);
            }
        });
    }
}
