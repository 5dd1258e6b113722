/*
 * Row for one game on the speed list. bind fills the icon, the tag state, the name and the
 * installed version name. The speed button forwards taps to the adapter listener, and a tap on the
 * icon either opens the game speed screen or shows a toast when there is no local record. The flag
 * speedEnabled must be set before bind to affect the tag state.
 */
package app.ui.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ApkManager;
import app.image.ImageLoader;
import app.navigation.IntentNavigator;
import app.ui.base.BaseViewHolder2;
import app.util.ToastUtils;

import cn.jaldenex.R;
import cn.jaldenex.bean.common.ApkInfoBean;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;
import cn.jaldenex.bean.game.speed.GameSpeedLocalBean;
import cn.jaldenex.widget.game.GameIconView;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class GameSpeedItemHolder extends BaseViewHolder2<GameSpeedItemBean> {

    @FindView(R.id.cj)
    public GameIconView iconView;
    @FindView(R.id.hj)
    public TextView nameView;
    @FindView(R.id.dj)
    public TextView versionView;
    @FindView(R.id.bj)
    public Button speedButton;

    /**
     * Read only inside bind, so it has to be changed before the next bind to take effect.
     */
    public boolean speedEnabled;

    public GameSpeedItemHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    /**
     * Returns the holder so the flag can be set in the same chain that creates it.
     */
    public GameSpeedItemHolder setSpeedEnabled(boolean enabled) {
        this.speedEnabled = enabled;
        return this;
    }

    /**
     * Reads the item from the last bind, so it only works after bind has run.
     */
    @ViewClick(R.id.cj)
    public void onSpeedClick() {
        // Without a local game record there is no game id to open, so a toast is shown instead.
        if (item.localGame == null) {
            ToastUtils.getInstance().showLongResIdImmediate(R.string.Tp);
        } else {
            IntentNavigator.openGameSpeed(getContext(), String.valueOf(item.localGame.gameId));
        }
    }

    @Override
    public void bind(GameSpeedItemBean item, int position) {
        super.bind(item, position);
        ImageLoader.loadRoundedDefault(iconView, item.getLocalIcon());
        GameSpeedLocalBean localGame = item.localGame;
        // A missing local record counts as zero gifts.
        int gift = localGame != null ? localGame.gift : 0;
        // The first flag is true only when speed is turned on for this holder and the item has a
        // speed game. For example, speedEnabled true with speedGame null gives false.
        iconView.applyTagState(speedEnabled && item.speedGame != null, gift, 0, item.isFakeSpeed());

        String gameName = item.getGameName();
        nameView.setText(gameName);
        ApkInfoBean apkInfoBean = ApkManager.getInstance().getApkInfo(item.packageName);
        // When ApkManager has no entry for the package, the label falls back to "1.0".
        String version = apkInfoBean == null ? "1.0" : apkInfoBean.packageInfo.versionName;
        versionView.setText(version);
        // The listener is set again on every bind, so a recycled holder reports the position and
        // item of its current row.
        speedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEvent(v,position,item);
                }
            }
        });
    }
}
