/*
 * Fills each row of a game list from a UserGoogleFrameBean: an icon, the game name, a version
 * name, a download button, and a click that opens the game detail page. The constructor fixes the
 * row layout, and convert runs each time a row is bound to an item.
 */
package cn.jaldenex.adapter.user;

import android.view.View;
import android.widget.ImageView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.VersionInfo;
import cn.jaldenex.bean.user.UserGoogleFrameBean;
import cn.jaldenex.network.download.DownloadFileBean;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

import core.common.helper.ImageLoader;
import core.common.helper.route.ActionRouter;

public class UserGoogleFrameAdapter extends BaseQuickAdapter<UserGoogleFrameBean, BaseViewHolder> {

    public UserGoogleFrameAdapter() {
        super(R.layout.Rd);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, UserGoogleFrameBean item) {
        ImageLoader.loadImage((ImageView) holder.getView(R.id.yh), item.icon);
        holder.setText(R.id.Ch, item.gameName);
        VersionInfo versionInfo = item.gameVersion;
        // A bean with no version info shows an empty version text rather than failing on the null.
        holder.setText(R.id.zh, Objects.isNull(versionInfo) ? "" : versionInfo.versionName);

        String packageName = item.gamePackageName;
        GameDownloadHorizontalIBtn gameDownloadBtn = holder.getView(R.id.xh);
        // The button stays invisible until the delayed step below re-applies its status, so it is
        // never shown before that step runs.
        gameDownloadBtn.setVisibility(View.INVISIBLE);
        // The game id becomes text through string concatenation, so an id of 42 becomes "42". The
        // click route below uses the same form.
        DownloadFileBean downloadFileBean = DownloadFileBean.buildDownloadFileBean(item.gameId + "",
                packageName, item.gameName, item.gameVersion);
        gameDownloadBtn.bindDownloadFile(downloadFileBean, true);
        // After 200 ms, the button's current status is set on it again, and only then is the
        // button made visible.
        gameDownloadBtn.postDelayed(() -> {
            if (gameDownloadBtn != null) {
                gameDownloadBtn.setDownloadStatus(gameDownloadBtn.getDownloadStatus());
                gameDownloadBtn.setVisibility(View.VISIBLE);
            }
        }, 200);

        holder.itemView.setOnClickListener(v -> ActionRouter.startGameDetail(v.getContext(), item.gameId + ""));
    }
}
