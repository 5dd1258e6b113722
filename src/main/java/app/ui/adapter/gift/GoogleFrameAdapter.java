/*
 * Binds user game entries into rows of a BaseQuickAdapter that inflates one layout. Each row shows
 * the rounded icon, game name and version name, plus a download button built from the game's id,
 * package, name and version. Tapping a row opens the game speed screen for that game's id.
 */
package app.ui.adapter.gift;

import android.view.View;
import android.widget.ImageView;

import app.image.ImageLoader;
import app.navigation.IntentNavigator;
import com.chad.library.adapter.base.BaseQuickAdapter;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.VersionInfo;
import cn.jaldenex.bean.user.UserGoogleFrameBean;
import cn.jaldenex.network.download.DownloadFileBean;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class GoogleFrameAdapter extends BaseQuickAdapter<UserGoogleFrameBean, BaseViewHolder> {

    public GoogleFrameAdapter() {
        super(R.layout.Ed);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, UserGoogleFrameBean bean) {
        ImageLoader.loadRoundedDefault((ImageView) holder.getView(R.id.cj), bean.icon);
        holder.setText(R.id.hj, bean.gameName);
        VersionInfo versionInfo = bean.gameVersion;
        // A missing version info shows an empty version text instead of throwing.
        String versionName = null == versionInfo ? "" : versionInfo.versionName;
        holder.setText(R.id.dj, versionName);

        String packageName = bean.gamePackageName;

        GameDownloadHorizontalIBtn downloadICTV = (GameDownloadHorizontalIBtn) holder.getView(R.id.bj);
        // INVISIBLE keeps the button's space in the row, so the layout does not shift when it
        // appears.
        downloadICTV.setVisibility(View.INVISIBLE);
        DownloadFileBean downloadFileBean = DownloadFileBean.buildDownloadFileBean(bean.gameId + "", packageName, bean.gameName, bean.gameVersion);
        downloadICTV.bindData(downloadFileBean, true);
        // Show the button once its download state has been refreshed
        downloadICTV.postDelayed(() -> {
            if (null != downloadICTV) {
                downloadICTV.onStatusUpdate(downloadICTV.downloadInfo);
                downloadICTV.setVisibility(View.VISIBLE);
            }
        }, 200);

        // The listener is replaced on each bind, so a recycled row opens the game currently bound
        // to it.
        holder.itemView.setOnClickListener((view) -> IntentNavigator.openGameSpeed(view.getContext(), bean.gameId + ""));
    }
}
