/*
 * Shows one recommended game: icon and tag badge, name, an optional server region and a download
 * button with progress. A row click logs the event and opens the game's speed page.
 */
package app.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.image.ImageLoader;
import app.navigation.IntentNavigator;
import app.tracking.events.GameRecommendEvents;

import cn.jaldenex.R;
import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;

import ken.android.view.FindView;

/**
 * 游戏信息项的视图持有者
 */
public class GameInfoViewHolder extends BaseViewHolder2<GameInfoAndTagBean> {

    @FindView(R.id.Fu)
    public GameIconLayout iconLayout;
    @FindView(R.id.Gu)
    public TextView nameText;
    @FindView(R.id.Hu)
    public TextView regionText;
    @FindView(R.id.Eu)
    public GameDownloadHorizontalIBtn downloadButton;

    public GameInfoViewHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void bind(GameInfoAndTagBean item, int position) {
        super.bind(item, position);
        GameInfo gameInfo = item.getGameInfo();
        // 加载图标
        String url = gameInfo.versionInfo.icon;
        ImageLoader.loadRoundedDefault(iconLayout.getIconView(), url);
        iconLayout.bindGameAndTag(item);
        nameText.setText(gameInfo.name);
        // A null or whitespace-only region becomes empty, and the view is then hidden. A region of
        // "  EU " shows as "EU".
        String serveRegion = gameInfo.serverRegion == null ? "" : gameInfo.serverRegion.trim();
        // 加载服务器区域
        regionText.setText(serveRegion);
        regionText.setVisibility(TextUtils.isEmpty(serveRegion) ? View.GONE : View.VISIBLE);
        // 下载按钮
        downloadButton.bindGameInfoWithProgress(gameInfo, true, item.isSpeed());
        downloadButton.setStatTags("game_recommend", "游戏推荐");
        // The listener is replaced on each bind. The closure captures this item's gameInfo and
        // passes its id as a string.
        itemView.setOnClickListener(v -> {
            GameRecommendEvents.trackRecommendIconLaunch(gameInfo.name);
            IntentNavigator.openGameSpeed(getContext(), String.valueOf(gameInfo.id));
        });
    }
}
