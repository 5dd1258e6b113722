/*
 * Text view that draws an icon next to a prebuilt block of notice text. The constructor builds a
 * static text layout from a string resource, sized to the screen width minus the padding, the icon
 * width and a 4dp gap. onLayout then places the icon and computes where that layout is drawn, and
 * onDraw paints both after the normal text.
 */
package cn.jaldenex.widget.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.util.DisplayHelper;
import text.layout.LayoutBuilder;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;

/**
 * 编辑器注意事项
 */
public class GameInfoEditorNoticeView extends AppCompatTextView {

    public Drawable icon;
    public PointF offset;
    public int topOffset;
    public Layout layout;

    public GameInfoEditorNoticeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        offset = new PointF();
        icon = getResources().getDrawable(R.drawable.p7);
        // The wrap width comes from the screen width rather than the view's measured width, so the
        // text wraps the same wherever the view is placed.
        layout = new LayoutBuilder()
                .setWidth(BoxApplication.instance.screenWidth - getPaddingLeft() - getPaddingRight()
                        - icon.getIntrinsicWidth() - DisplayHelper.getInstance().dpToPx(4.0F))
                .setTextSize(DisplayHelper.getInstance().dpToPx(12.0F))
                .setTextColor(getCurrentTextColor())
                .setText(getResources().getString(R.string.vc))
                .setIncludePad(true)
                .build();
        topOffset = DisplayHelper.getInstance().dpToPx(11.0F);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        try {

            icon.draw(canvas);

            canvas.save();
            // The layout draws at its own origin, so translating by offset places it; save and
            // restore keep the shift from affecting later drawing.
            canvas.translate(offset.x, offset.y);
            layout.draw(canvas);
            canvas.restore();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int iconHeight = icon.getIntrinsicHeight();
        int textHeight = layout.getHeight();

        int iconLeft = getPaddingLeft();
        // Whichever of icon and text is shorter is centred against the taller: with text 60px and
        // icon 40px, the icon starts 10px below topOffset and the text starts at topOffset.
        int iconTop = topOffset + (iconHeight > textHeight ? 0 : (textHeight - iconHeight) / 2);
        int iconRight = iconLeft + icon.getIntrinsicWidth();
        int iconBottom = iconTop + icon.getIntrinsicHeight();

        icon.setBounds(iconLeft,
                iconTop,
                iconRight,
                iconBottom);
        offset.x = iconRight + DisplayHelper.getInstance().dpToPx(4.0F);
        offset.y = topOffset + (iconHeight > textHeight ? (iconHeight - textHeight) / 2 : 0);

    }
}
