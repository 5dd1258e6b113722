/*
 * Shows one entry of a game's version log: version name, creation date, update text in a foldable
 * view and a download button for that version. The game's GameInfo has to be set through
 * setGameInfo before bind, because the button is bound with it.
 */
package app.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.manager.common.time.DateFormatter;
import app.ui.base.BaseViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.VersionInfo;
import cn.jaldenex.widget.game.down.GameLogDownBtn;
import cn.jaldenex.widget.text.FoldTextView;

import ken.android.view.FindView;

public class GameVersionLogHolder extends BaseViewHolder2<VersionInfo> {

    @FindView(value = R.id.bd)
    public TextView updateLogText;
    @FindView(R.id.cd)
    public FoldTextView updateLogView;
    @FindView(R.id.dd)
    public TextView timeText;
    @FindView(R.id.ed)
    public TextView versionNameText;
    @FindView(R.id.ad)
    public GameLogDownBtn downloadButton;

    public GameInfo gameInfo;

    /**
     * Returns the holder typed as its base class so the call can be chained.
     */
    public BaseViewHolder2<VersionInfo> setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
        return this;
    }

    public GameVersionLogHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void bind(VersionInfo item, int position) {
        super.bind(item, position);
        versionNameText.setText(item.getVersionName());
        // The creation time goes through the shared DateFormatter in its dash date format.
        timeText.setText(DateFormatter.getInstance().formatDateDash(item.createTime));
        updateLogText.setText(item.updateLog);

        // The log text is set before the fold view is bound to that label.
        updateLogView.bindContentView(updateLogText);

        // Statistics tags for the game detail page and its update-log download.
        downloadButton.setStatTags("game_detail","游戏详情_更新日志_下载");
        // Passes both the stored game and the version of this row, so a null gameInfo reaches the
        // button as is.
        downloadButton.bindGameInfo(gameInfo, item, true);
    }

}
