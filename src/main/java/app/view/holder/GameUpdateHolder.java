/*
 * Renders one game-update row from a GameInfoAndTagBean and lets the user expand or collapse its
 * update log. bind fills the icon, name, version and size, creation date, and a download button
 * with stat tags. The expanded state lives in bean.mIsExpand, not in the holder, so it survives
 * recycling and is reapplied on each bind. A posted check hides the toggle when a collapsed log is
 * not cut off, and a click on expandArea flips the state unless the toggle is hidden.
 */
package app.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.image.ImageLoader;
import app.core.manager.common.time.DateFormatter;
import app.tracking.events.GameUpdateEvents;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;

import ken.android.view.FindView;

import app.util.FileUtils;

public class GameUpdateHolder extends BaseViewHolder2<GameInfoAndTagBean> {

    @FindView(R.id.Jk)
    public ImageView iconView;
    @FindView(R.id.Hk)
    public GameDownloadHorizontalIBtn downloadButton;
    @FindView(R.id.Ik)
    public TextView updateLogView;
    @FindView(R.id.Gk)
    public TextView expandToggleView;
    @FindView(R.id.Kk)
    public ImageView expandArea;
    @FindView(R.id.Lk)
    public TextView nameView;
    @FindView(R.id.Nk)
    public TextView sizeView;
    @FindView(R.id.Mk)
    public TextView timeView;


    public GameUpdateHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(final GameInfoAndTagBean bean, int position) {
        super.bind(bean, position);
        ImageLoader.loadRoundedDefault(iconView, bean.game.versionInfo.icon);
        nameView.setText(bean.game.name);
        // The text reads as the version name, " | ", then fileSize passed through formatFileSize.
        sizeView.setText(bean.game.versionInfo.getVersionName() + " | " + FileUtils.formatFileSize(bean.game.versionInfo.fileSize));
        timeView.setText(DateFormatter.getInstance().formatDateDash(bean.game.versionInfo.createTime));
        downloadButton.setStatTags("manage_gameUpdate", "游戏更新_列表_更新");
        downloadButton.bindGameInfoWithProgress(bean.getGameInfo(), true, bean.isSpeed());
        // The log is one line while collapsed and unlimited while expanded, taken from the bean on
        // each bind.
        updateLogView.setSingleLine(!bean.mIsExpand);
        updateLogView.setText(bean.game.versionInfo.updateLog);
        // The toggle is made visible first; the posted check below may hide it again once the text
        // has been laid out.
        expandToggleView.setVisibility(View.VISIBLE);
        if (bean.mIsExpand) {
            expandToggleView.setText("收起");
        } else {
            expandToggleView.setText("全部");
        }
        // post defers the check so it runs after the view has had a chance to lay out, since
        // getLayout can return null before layout.
        updateLogView.post(new Runnable() {
            @Override
            public void run() {
                // This takes the ellipsis count of the last line. For a collapsed, single-line log
                // that is the only line, and a count above 0 means the text was cut.
                int ellipsisCount = updateLogView.getLayout().getEllipsisCount(updateLogView.getLineCount() - 1);
                // While expanded the toggle is left visible so the user can collapse again.
                if (!bean.mIsExpand) {
                    if (ellipsisCount > 0) {
                        expandToggleView.setVisibility(View.VISIBLE);
                    } else {
                        expandToggleView.setVisibility(View.GONE);
                    }
                }
            }
        });
        expandArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUpdateEvents.trackUpdateLog();
                // The tap is tracked before this check, so taps on an unexpandable log are still
                // counted even though they change nothing.
                if (expandToggleView.getVisibility() == View.GONE) {
                    return;
                }
                // Only the view and the bean flag change; the label switches between the same two
                // strings bind uses, and the adapter is not notified.
                if (bean.mIsExpand) {
                    updateLogView.setSingleLine(true);
                    bean.mIsExpand = false;
                    expandToggleView.setText("全部");
                } else {
                    updateLogView.setSingleLine(false);
                    bean.mIsExpand = true;
                    expandToggleView.setText("收起");
                }
            }
        });
        bindClick(item);
    }
}
