/*
 * Binds a compact game cell with icon, name and a download button for a vertical recommendation
 * list. A click logs the game name, then opens the game detail page by id.
 */
package cn.jaldenex.adapter.holder.game;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

import app.module.helper.stat.GameClickLogger;
import app.module.helper.ImageLoader;
import app.module.helper.router.ActionRouter;

public class GameItemVerticalHolder extends BaseHolder<GameInfoAndTagBean> {

    @FindView(R.id.jF)
    public GameIconLayout iconLayout;
    @FindView(R.id.kF)
    public TextView nameText;
    @FindView(R.id.iF)
    public GameDownloadHorizontalIBtn downloadButton;

    public GameItemVerticalHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(GameInfoAndTagBean data, int position) {
        super.bindData(data, position);

        GameInfo info = data.getGameInfo();

        // The icon image is loaded before iconLayout.bind runs, and info.versionInfo must be
        // non-null here.
        ImageLoader.display(iconLayout.getImageView(), info.versionInfo.icon);
        iconLayout.bind(data);
        nameText.setText(info.name);
        downloadButton.bind(info, true, data.isSpeed());
        // Every cell of this holder reports the same fixed event id and name, whatever the
        // position or game.
        downloadButton.setEvent("game_recommend", "游戏推荐");

        itemView.setOnClickListener(v -> {
            GameClickLogger.log(info.name);
            ActionRouter.openGameDetail(getContext(), String.valueOf(info.id));
        });
    }

}
