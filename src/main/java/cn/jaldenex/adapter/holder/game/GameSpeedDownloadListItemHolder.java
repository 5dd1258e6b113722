/*
 * A row in a list of local games for the speed feature. It shows the local icon with a speed badge
 * state, the game name, and the installed version taken from PackageHelper. Taps on the action
 * button go to the adapter's item listener together with the row position and the bean. The
 * annotated click instead opens the game page when the bean has a localGame, and shows a toast
 * when it does not. The adapter sets showSpeed through the chainable setter, and the value is read
 * on each bind.
 */
package cn.jaldenex.adapter.holder.game;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.common.util.ToastHelper;

import cn.jaldenex.R;
import cn.jaldenex.bean.common.ApkInfoBean;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;
import cn.jaldenex.widget.game.GameIconView;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import app.core.util.ImageLoader;
import app.core.util.PackageHelper;
import app.core.util.router.ActionRouter;

public class GameSpeedDownloadListItemHolder extends BaseHolder<GameSpeedItemBean> {

    @FindView(R.id.yh)
    public GameIconView gameIcon;
    @FindView(R.id.Ch)
    public TextView gameNameText;
    @FindView(R.id.zh)
    public TextView versionText;
    @FindView(R.id.xh)
    public Button actionButton;

    /**
     * When this is false, the badge is off for every bean. When it is true, the badge is on only
     * for beans that have a speedGame.
     */
    public boolean showSpeed;

    public GameSpeedDownloadListItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(final GameSpeedItemBean speedItemBean, final int position) {
        super.bindData(speedItemBean, position);
        ImageLoader.display(gameIcon, speedItemBean.getLocalIcon());
        // gift stays 0 when the bean has no localGame, so setSpeedState receives 0 in that case.
        int gift = 0;
        if (speedItemBean.localGame != null) {
            gift = speedItemBean.localGame.gift;
        }
        // Example: showSpeed true with speedGame null passes false. showSpeed true with speedGame
        // set passes true.
        gameIcon.setSpeedState(showSpeed && speedItemBean.speedGame != null, gift, 0, speedItemBean.isFakeSpeed());
        String gameName = speedItemBean.getGameName();
        gameNameText.setText(gameName);
        ApkInfoBean apkInfo = PackageHelper.getInstance().getApkInfo(speedItemBean.packageName);
        String version;
        // If PackageHelper has no record for packageName, the version text falls back to the
        // literal "1.0".
        if (apkInfo == null) {
            version = "1.0";
        } else {
            version = apkInfo.packageInfo.versionName;
        }
        versionText.setText(version);
        // The listener is replaced on every bind, so it reports the position and bean from the
        // latest bind. Nothing happens when no listener is set.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position, speedItemBean);
                }
            }
        });
    }

    public GameSpeedDownloadListItemHolder setShowSpeed(boolean showSpeed) {
        this.showSpeed = showSpeed;
        return this;
    }

    /**
     * data is the bean from the most recent bindData. A missing localGame shows a toast instead of
     * opening a page.
     */
    @ViewClick(value = 2131297252)
    public void onSpeedClick() {
        if (data.localGame == null) {
            ToastHelper.getInstance().showToast(R.string.El);
        } else {
           ActionRouter.openGame(getContext(), String.valueOf(data.localGame.gameId));
        }
    }
}
