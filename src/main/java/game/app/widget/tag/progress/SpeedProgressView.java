/*
 * A plain view holding a paint, a progress value and two rectangles. Drawing and binding add
 * nothing beyond what View itself does.
 */
package game.app.widget.tag.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.DisplayHelper;

import cn.jaldenex.bean.game.GameInfo;

public class SpeedProgressView extends View {

    public Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public int progressValue = 0;

    public Rect progressRect = new Rect();

    public Rect backgroundRect = new Rect();

    public SpeedProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Converts 13 dp and 12 dp to pixels for the left and top offsets; right and bottom stay
        // 0.
        progressRect.left = DisplayHelper.getInstance().dpToPx(13.0F);
        progressRect.top = DisplayHelper.getInstance().dpToPx(12.0F);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void bindGameInfo(GameInfo gameInfo) {

    }
}
