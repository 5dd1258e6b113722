/*
 * Binds one gift the user holds into a row: the game's icon and name, the gift name and its code,
 * plus a download button for the game. Tapping the code area logs an event and copies the code.
 */
package app.holder.gift;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.AppShareHelper;
import app.image.ImageLoader;
import app.tracking.events.GiftBagEvents;
import app.ui.base.BaseViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.gift.GiftItemBean;
import cn.jaldenex.widget.game.GameIconView;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class GiftGameHolder extends BaseViewHolder2<GiftItemBean> {

    @FindView(R.id.Eo)
    public GameIconView gameIcon;
    @FindView(R.id.Fo)
    public TextView nameText;
    @FindView(R.id.Do)
    public TextView gameNameText;
    @FindView(R.id.Ao)
    public TextView codeText;
    @FindView(R.id.Co)
    public GameDownloadHorizontalIBtn downloadButton;

    public GiftGameHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * Reads item, the bean from the last bind, so each tap copies the code of the gift this row
     * shows at that moment.
     */
    @ViewClick(R.id.Bo)
    public void onCodeClick() {
        GiftBagEvents.trackCopyCode();
        AppShareHelper.getInstance().copyToClipboard(item.code);
    }

    @Override
    public void bind(GiftItemBean item, int position) {
        // Needs item.game and its versionInfo to be non-null, since both the icon load and the
        // name line dereference them.
        super.bind(item, position);
        new ImageLoader.ImageRequestBuilder2()
                .context(getContext())
                .load(item.game.versionInfo.icon)
                .into(gameIcon)
                .roundedDefault()
                .start();
        nameText.setText(item.name);
        gameNameText.setText(item.game.name);
        codeText.setText(item.code);

        downloadButton.setStatTags("manage_giftBage", "我的礼包_列表_游戏下载");
        downloadButton.bindGameInfoWithProgress(item.game, false, false);
    }
}
