/*
 * Binds one gift the user already owns: the game icon, the gift name, the game name, the redeem
 * code and a download button for the game. The copy handler records the click first and then
 * copies the code of the bound gift.
 */
package cn.jaldenex.adapter.holder.gift;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.gift.GiftItemBean;
import cn.jaldenex.widget.game.GameIconView;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import app.common.util.stat.ClickTracker;
import app.common.util.ClipboardHelper;
import app.common.util.ImageLoader;

public class UserGiftItemHolder extends BaseHolder<GiftItemBean> {

    @FindView(R.id.Ym)
    public GameIconView iconView;
    @FindView(R.id.Zm)
    public TextView nameText;
    @FindView(R.id.Xm)
    public TextView gameNameText;
    @FindView(R.id.Wm)
    public GameDownloadHorizontalIBtn downloadBtn;
    @FindView(R.id.Um)
    public TextView codeText;

    public UserGiftItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @ViewClick(2131297535)
    public void onCopyCode() {
        ClickTracker.trackCopyGiftCode();
        ClipboardHelper.getInstance().copy(data.code);
    }

    @Override
    public void bind(GiftItemBean giftItemBean, int position) {
        super.bind(giftItemBean, position);
        // Needs giftItemBean.game and its versionInfo to be non-null, because the icon path and
        // the later name and download bindings dereference them.
        new ImageLoader
                .ImageLoaderBuilder()
                .with(getContext())
                .load(giftItemBean.game.versionInfo.icon)
                .into(iconView)
                .setDefaultOptions()
                .build();
        nameText.setText(giftItemBean.name);
        gameNameText.setText(giftItemBean.game.name);
        codeText.setText(giftItemBean.code);
        // The stat event is set before bindGame, so this list tags the button with two fixed event
        // strings before the game is bound.
        downloadBtn.setStatEvent("manage_giftBage", "我的礼包_列表_游戏下载");
        downloadBtn.bindGame(giftItemBean.game, false, false);
    }
}
