/*
 * Cover-image game card. bind fills the bespeak count, cover, rounded icon, name and download
 * button from the bean's game and versionInfo, then sets a tap listener that opens the game's
 * speed page. The two images load through separate ImageLoader requests, one per image view, each
 * started immediately.
 */
package app.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.navigation.IntentNavigator;
import app.ui.base.BaseViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;

import ken.android.view.FindView;

/**
 * 带封面的游戏卡片
 */
public class GameRecommendHolder extends BaseViewHolder2<GameInfoAndTagBean> {

    @FindView(R.id.Wh)
    public ImageView coverView;

    @FindView(R.id.Xh)
    public ImageView iconView;

    @FindView(R.id.Yh)
    public TextView nameText;

    @FindView(R.id.Zh)
    public TextView bespeakText;

    @FindView(R.id.Vh)
    public GameDownloadHorizontalIBtn downloadButton;

    public GameRecommendHolder(View itemView, RecyclerView.Adapter<?> adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(final GameInfoAndTagBean bean, int position) {
        super.bind(bean, position);
        // The bespeak count comes from versionInfo, while the name and cover read bean.game
        // directly.
        bespeakText.setText(bean.game.versionInfo.getBespeakTimes());
        new ImageLoader.ImageRequestBuilder2().context(getContext())
                .load(bean.game.coverImage).into(coverView).start();
        new ImageLoader.ImageRequestBuilder2().context(getContext())
                .load(bean.game.versionInfo.icon).into(iconView).roundedDefault().start();
        nameText.setText(bean.game.name);
        // The download button uses bean.getGameInfo() here, while the other fields read bean.game
        // directly.
        downloadButton.bindGameInfoWithProgress(bean.getGameInfo(), false, bean.isSpeed());
        // Replaced on every bind; the click opens the speed page with the captured bean's game id
        // converted to a string.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentNavigator.openGameSpeed(getContext(), String.valueOf(bean.game.id));
            }
        });
    }
}
