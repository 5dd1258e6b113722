/*
 * Banner-style rounded image view that fills the width at 70 dp high, darkens bitmap images with a
 * translucent black tint and draws white bold text centred on top. setText builds a text layout
 * and records its size; drawPostContent then uses that size to centre the text over the image.
 */
package case_.try_.package_.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jaldenex.application.BoxApplication;

import com.garnorio.views.icon.RoundedCornersIconView;

import text.layout.LayoutBuilder;
import app.util.DisplayHelper;

/**
 * 类似Banner条，支持显示文字的视图
 */
public class TextBitmapIconView extends RoundedCornersIconView {

    public Layout textLayout = null;
    public float textWidth;
    public float textHeight;
    public PointF textOffset;
    /**
     * ARGB colour: black with alpha 0x99, about 60% opaque.
     */
    public static int TINT_COLOR = 0x99000000;

    public TextBitmapIconView(Context context) {
        super(context);
        setCornerMask(15);
        // Sets its own LinearLayout params, so the view is meant to be added to a LinearLayout.
        setCornerRadius(DisplayHelper.getInstance().dpToPx(6.0F));

        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DisplayHelper.getInstance().dpToPx(70.0F));
        linearLayoutParams.leftMargin = DisplayHelper.getInstance().dpToPx(13.0F);
        linearLayoutParams.rightMargin = DisplayHelper.getInstance().dpToPx(13.0F);
        linearLayoutParams.bottomMargin = DisplayHelper.getInstance().dpToPx(9.0F);
        linearLayoutParams.topMargin = DisplayHelper.getInstance().dpToPx(15.0F);

        this.setLayoutParams(linearLayoutParams);
        this.setScaleType(ImageView.ScaleType.FIT_XY);
        mRefresh = false;
    }

    @Override
    public void drawPostContent(Canvas canvas) {
        if (textLayout != null) {
            canvas.save();
            if (textOffset == null) {
                // The centring offset is computed on the first draw with text and then kept;
                // setText and later size changes do not reset it.
                textOffset = new PointF((getWidth() - textWidth) / 2f, (getHeight() - textHeight) / 2f);
            }
            canvas.translate(textOffset.x, textOffset.y);
            textLayout.draw(canvas);
            canvas.restore();
        }
    }

    public void setText(String text) {
        LayoutBuilder builder = new LayoutBuilder();
        // The layout is as wide as the screen, and only the first line's width is used for
        // centring.
        Layout layout = builder.setText(text).setTextColor(Color.WHITE).setBold(true).setTextSize(DisplayHelper.getInstance().dpToPx(20.0F)).setWidth(BoxApplication.instance.screenWidth).build();
        textLayout = layout;
        textWidth = layout.getLineWidth(0);
        textHeight = layout.getHeight();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (drawable != null && drawable instanceof BitmapDrawable) {
            // mutate gives this drawable its own state, so the colour filter does not spread to
            // other drawables from the same resource.
            drawable = drawable.mutate();
            // SRC_ATOP paints the tint only over the bitmap's opaque pixels, darkening the image
            // without filling transparent areas.
            drawable.setColorFilter(TINT_COLOR, PorterDuff.Mode.SRC_ATOP);
        }
        super.setImageDrawable(drawable);
    }
}
