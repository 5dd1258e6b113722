/*
 * Binds one app-update row: icon, name, a "version | size" line, the release date, an update
 * button and a release log that can collapse to one line. The expanded state is stored on the bean
 * in mIsExpand, so it survives scrolling and rebinding. The log's line mode and the toggle text
 * are set from that flag on each bind, and a tap flips all three together. After layout, a posted
 * check hides the toggle when the collapsed log fits without being cut.
 */
package cn.jaldenex.adapter.holder.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import shared.common.utils.FileSizeUtil;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

import support.core.util.ImageLoader;
import support.core.util.click.ClickGuard;
import support.core.util.manager.time.DateFormatter;

public class AppUpdateItemHolder extends BaseHolder<GameInfoAndTagBean> {

    @FindView(R.id.fj)
    public ImageView icon;
    @FindView(R.id.hj)
    public TextView nameText;
    @FindView(R.id.jj)
    public TextView versionText;
    @FindView(R.id.ij)
    public TextView timeText;
    @FindView(R.id.dj)
    public GameDownloadHorizontalIBtn downloadButton;
    @FindView(R.id.ej)
    public TextView updateLogText;
    @FindView(R.id.cj)
    public TextView expandText;
    @FindView(R.id.gj)
    public ImageView expandArea;

    public AppUpdateItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(final GameInfoAndTagBean data, int position) {
        super.bind(data, position);
        ImageLoader.displayImage(icon, data.game.versionInfo.icon);
        nameText.setText(data.game.name);
        versionText.setText(data.game.versionInfo.getVersionName() + " | " + FileSizeUtil.formatSize(data.game.versionInfo.fileSize));
        timeText.setText(DateFormatter.getInstance().formatDate(data.game.versionInfo.createTime));

        downloadButton.setStatistic("manage_gameUpdate", "游戏更新_列表_更新");
        downloadButton.bindGame(data.getGameInfo(), true, data.isSpeed());
        // Collapsed means single-line, so setSingleLine gets the inverse of the flag.
        updateLogText.setSingleLine(!data.mIsExpand);
        updateLogText.setText(data.game.versionInfo.updateLog);

        // Shown up front; the posted check below may hide it once line widths are known.
        expandText.setVisibility(View.VISIBLE);
        if (data.mIsExpand) {
            expandText.setText("收起");
        } else {
            expandText.setText("全部");
        }
        // Once laid out, show the expand toggle only when the collapsed log is truncated
        updateLogText.post(new Runnable() {
            @Override
            public void run() {
                // The layout only exists after the view is laid out, which is why this is posted.
                // A count above zero on the last line means the one-line log was cut off.
                int ellipsisCount = updateLogText.getLayout()
                        .getEllipsisCount(updateLogText.getLineCount() - 1);
                // When expanded, the toggle stays visible so the user can collapse again.
                if (!data.mIsExpand) {
                    if (ellipsisCount > 0) {
                        expandText.setVisibility(View.VISIBLE);
                    } else {
                        expandText.setVisibility(View.GONE);
                    }
                }
            }
        });
        expandArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickGuard.check();
                // A hidden toggle means the log already fits, so the tap does nothing.
                if (expandText.getVisibility() == View.GONE) {
                    return;
                }
                // Flips the flag on the bean and updates the views in place without a rebind.
                if (data.mIsExpand) {
                    updateLogText.setSingleLine(true);
                    data.mIsExpand = false;
                    expandText.setText("全部");
                } else {
                    updateLogText.setSingleLine(false);
                    data.mIsExpand = true;
                    expandText.setText("收起");
                }
            }
        });
        bindItemData(this.data);
    }
}
