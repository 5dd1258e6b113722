/*
 * Shows count badges on the first two tabs: tab 0 shows the number of upgradable games from
 * GameUpdateManager, and tab 1 shows the external download count from DownloadManager. The widget
 * registers with both managers in its constructor and removes itself in onDetachedFromWindow.
 * Every callback re-reads the relevant count into a field and calls invalidate, and drawBadge then
 * paints that count. The selected tab's text gets a horizontal gradient, and items drawn with
 * isAttachedToWindow true get an outlined rounded background.
 */
package cn.jaldenex.widget.tabwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import app.download.speed.action.DownloadListener;
import app.download.speed.action.DownloadManager;
import app.emoji.GameUpdateManager;
import app.common.listener.GameInfoListener;
import app.ui.tab.CountBadgeTabWidget;
import app.util.DisplayHelper;

import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.network.download.DownloadFileBean;

import com.garnorio.views.text.tabwidget.TabWidget;

public class GamePagerHasRedTabWidget extends CountBadgeTabWidget implements GameInfoListener, DownloadListener {

    public GamePagerHasRedTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        GameUpdateManager.getInstance().addListener(this);
        DownloadManager.getInstance().addListener(this);
    }

    /**
     * 第一个徽标的范围
     */
    public RectF firstBadgeBounds = new RectF();
    /**
     * 第二个徽标的范围
     */
    public RectF secondBadgeBounds = new RectF();

    /**
     * Field initializers run after the base constructor but before the constructor body, so both
     * counts start from the managers' state at construction.
     */
    public int firstCount = GameUpdateManager.getInstance().countUpgradable();
    public int secondCount = DownloadManager.getInstance().getExternalCount();

    @Override
    public void onGameInfo(GameInfoAndTagBean bean, int code) {
        // The bean and code are ignored and the whole upgradable count is read again; invalidate
        // then schedules a redraw so drawBadge sees the new value.
        firstCount = GameUpdateManager.getInstance().countUpgradable();
        invalidate();
    }

    @Override
    public void onPrepare(DownloadFileBean downloadFileBean) {
        // Every download callback goes through onDownloadCancel, which re-reads the whole count rather
        // than changing it by one.
        onDownloadCancel(downloadFileBean);
    }

    @Override
    public void onDownloadStart(DownloadFileBean downloadFileBean) {
        onDownloadCancel(downloadFileBean);
    }

    @Override
    public void onDownloadPause(DownloadFileBean downloadFileBean) {
        onDownloadCancel(downloadFileBean);
    }

    @Override
    public void onStatusUpdate(DownloadFileBean downloadFileBean) {
        onDownloadCancel(downloadFileBean);
    }

    @Override
    public void onError(DownloadFileBean downloadFileBean) {
        onDownloadCancel(downloadFileBean);
    }

    @Override
    public void onComplete(DownloadFileBean downloadFileBean) {
        onDownloadCancel(downloadFileBean);
    }

    @Override
    public void onDownloadCancel(DownloadFileBean downloadFileBean) {
        // The refreshed value only appears after invalidate leads to the next draw, which calls
        // drawBadge for tab 1.
        secondCount = DownloadManager.getInstance().getExternalCount();
        invalidate();
    }

    @Override
    public void onProgress(DownloadFileBean downloadFileBean) {
        onDownloadCancel(downloadFileBean);
    }

    @Override
    public void drawSuperItem(Canvas canvas, TabWidget.TabItem item, int tabIndex, float startX, float textBaseline, boolean isSelected) {
        if (isSelected) {
            canvas.save();
            // The gradient runs along x only, from startX to startX + item.textWidth, so the text
            // shifts between the two colours across its own width; CLAMP keeps the end colours
            // beyond that span.
            Shader shader = new LinearGradient(startX, 0, startX + item.textWidth, 0, Color.parseColor("#FF00F2C2"), Color.parseColor("#FF2992FF"), Shader.TileMode.CLAMP);
            getPaint().setShader(shader);
            canvas.drawText(item.text, startX, textBaseline, getPaint());
            canvas.restore();
        } else {
            // A selected tab leaves its gradient on the shared paint, so it is removed here;
            // otherwise the base class would paint unselected text with that gradient.
            getPaint().setShader(null);
            super.drawSuperItem(canvas, item, tabIndex, startX, textBaseline, isSelected);
        }
    }

    @Override
    public void drawBadge(Canvas canvas, float textStartX, float iconTop, float iconRight, float iconBottom, int tabIndex) {
        if (tabIndex == 0) {
            // A count with two or more characters widens the badge by 5 dp to fit it: 12 gives
            // "12" of length 2 and widens, while 7 keeps the given width.
            if (String.valueOf(firstCount).length() > 1) {
                iconRight += DisplayHelper.getInstance().dpToPx(5.0F);
            }

            firstBadgeBounds.set(textStartX, iconTop, iconRight, iconBottom);

            drawCountBadge(canvas, firstBadgeBounds, firstCount);

        } else if (tabIndex == 1) {
            if (String.valueOf(secondCount).length() > 1) {
                iconRight += DisplayHelper.getInstance().dpToPx(5.0F);
            }
            secondBadgeBounds.set(textStartX, iconTop, iconRight, iconBottom);

            drawCountBadge(canvas, secondBadgeBounds, secondCount);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        GameUpdateManager.getInstance().removeListener(this);
        DownloadManager.getInstance().removeListener(this);
    }

    @Override
    public void drawItemBackground(Canvas canvas, TabWidget.TabItem item, boolean isSelected, boolean isPressed, boolean isAttachedToWindow) {
        // The outline is drawn first with an 8 dp radius. A fill inset by 1 dp on every side is
        // then painted over it, leaving only the outer edge of the stroke as a border. With 1 dp
        // equal to 3 px, bounds from 0 to 100 give a fill from 3 to 97.
        if (isAttachedToWindow) {
            getPaint().setShader(null);
            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setColor(Color.parseColor("#364557"));
            canvas.drawRoundRect(item.bounds, DisplayHelper.getInstance().dpToPx(8.0F), DisplayHelper.getInstance().dpToPx(8.0F), getPaint());

            getPaint().setStyle(Paint.Style.FILL);
            getPaint().setColor(Color.parseColor("#0D1016"));

            int line = DisplayHelper.getInstance().dpToPx(1.0F);
            RectF rectF = new RectF();
            rectF.set(item.bounds.left + line, item.bounds.top + line, item.bounds.right - line, item.bounds.bottom - line);
            canvas.drawRoundRect(rectF, DisplayHelper.getInstance().dpToPx(8.0F), DisplayHelper.getInstance().dpToPx(8.0F), getPaint());
        } else {
            super.drawItemBackground(canvas, item, isSelected, isPressed, isAttachedToWindow);
        }
    }
}
