/*
 * Binds one reservation card on the game home screen: the reservation count text, cover image,
 * circle-cropped icon, game name and a download button, with a row click opening the game detail
 * page by id. Most values are read through info.game and its versionInfo, so both must be non-null
 * when bindData runs.
 */
package cn.jaldenex.adapter.holder.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

import app.module.helper.ImageLoader;
import app.module.helper.router.ActionRouter;

public class GameHomeReserveItemHolder extends BaseHolder<GameInfoAndTagBean> {

    @FindView(R.id.tg)
    public ImageView iconImage;
    @FindView(R.id.ug)
    public TextView nameText;
    @FindView(R.id.vg)
    public TextView bespeakText;
    @FindView(R.id.rg)
    public GameDownloadHorizontalIBtn downloadButton;
    @FindView(R.id.sg)
    public ImageView coverImage;

    public GameHomeReserveItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(final GameInfoAndTagBean info, int position) {
        super.bindData(info, position);

        bespeakText.setText(info.game.versionInfo.getBespeakTimes());

        new ImageLoader.ImageLoaderBuilder()
                .context(getContext())
                .load(info.game.coverImage)
                .into(coverImage)
                .build();

        new ImageLoader.ImageLoaderBuilder()
                .context(getContext())
                .load(info.game.versionInfo.icon)
                .into(iconImage)
                .circleCrop()
                .build();
        nameText.setText(info.game.name);

        // The download button takes the game from getGameInfo() rather than from the game field,
        // with false as its second flag and the bean's speed state as its third.
        downloadButton.bind(info.getGameInfo(), false, info.isSpeed());

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric game id is turned into a string because the router call takes the id
                // as text.
                ActionRouter.openGameDetail(getContext(), String.valueOf(info.game.id));
            }
        });
    }

}
