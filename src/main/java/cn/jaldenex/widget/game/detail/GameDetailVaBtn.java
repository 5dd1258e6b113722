/*
 * A download button for the game detail screen with its own idle background and idle label.
 * bindDownload stores the listeners, then runs the parent's binding. Clicks go ahead only while
 * NoopDownloadManager reports paused; the action listener is then notified and the install way is
 * set to 1 before the parent handles the click.
 */
package cn.jaldenex.widget.game.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.download.speed.action.DownloadListener;
import case_.try_.photo.NoopDownloadManager;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;

/**
 * 游戏详情 闪玩空间下载按钮
 */
public class GameDetailVaBtn extends GameDownloadHorizontalIBtn {

    @Override
    public void applyIdleStyle() {
        super.applyIdleStyle();
        // Runs after the parent's idle style, so this background replaces whichever one the parent
        // set.
        setBackgroundResource(R.drawable.t2);
    }

    public GameDetailVaBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindDownload(GameInfo info, boolean debug
            , int gameDownloadType, boolean pendingAction, DownloadListener downloadListener,
                             ActionListener actionListener) {
        // The listener and fields are set before bindGameInfoWithType, so they are in place during
        // binding.
        setStatusListener(downloadListener);

        this.isPendingAction = pendingAction;
        this.actionListener = actionListener;

        super.bindGameInfoWithType(info, debug, gameDownloadType);
    }

    @Override
    public void handleClick(View.OnClickListener listener) {
        // When the manager is not paused the click is dropped, and neither the listener nor the
        // parent runs.
        if (!NoopDownloadManager.getInstance().isPaused()) {
            return;
        }
        if (actionListener != null) {
            actionListener.onAction();
        }
        // The install way is set to 1 before delegating, so the parent's click handling sees that
        // value.
        downloadInfo.ext.installWay = 1;

        super.handleClick(listener);
    }

    @Override
    public CharSequence getIdleText() {
        return "闪玩空间下载";
    }
}
