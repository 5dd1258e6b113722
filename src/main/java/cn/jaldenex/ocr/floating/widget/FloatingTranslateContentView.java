/*
 * A view that draws translated OCR text at boxes taken from result beans. updateResults builds a
 * text layout for each bean, sized to its box width plus padding, then shifts the box by padding
 * and the given offset, stores it and requests a redraw. onDraw moves the canvas to each box's
 * left and top and draws that layout there. Making the view visible clears the stored results.
 */
package cn.jaldenex.ocr.floating.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import text.layout.LayoutBuilder;

import cn.jaldenex.ocr.R;
import cn.jaldenex.ocr.bean.OCRResultBean;

import java.util.ArrayList;
import java.util.List;

public class FloatingTranslateContentView extends View {
    public List<OCRResultBean> results = new ArrayList<>();
    public Paint paint = new Paint();

    public FloatingTranslateContentView(Context context) {
        super(context);
    }

    public FloatingTranslateContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.color.I);
        // padding is static, so this constructor resets it to 0 for every instance.
        padding = 0;
    }

    /**
     * The beans are changed in place: left 100, right 300, padding 0 and offsetX 20 give width 200
     * and a box of 120 to 320. Passing the same beans twice shifts them twice.
     */
    public synchronized void updateResults(List<OCRResultBean> list, int offsetX, int offsetY) {
        results.clear();
        try {
            for (OCRResultBean resultBean : list) {
                resultBean.layout = new LayoutBuilder()
                        .setText(resultBean.translateText)
                        .setUseStaticLayout(true)
                        .setWidth((int) (resultBean.right - resultBean.left + padding * 2))
                        .setTextSize(resultBean.textSize)
                        .setTextColor(0xffffffff)
                        .setShadow(8, 0, 0, Color.argb(144, 0, 0, 0))
                        .build();
                resultBean.left -= padding;
                resultBean.left += offsetX;
                resultBean.top -= padding;
                resultBean.top += offsetY;
                resultBean.right += padding;
                resultBean.right += offsetX;
                resultBean.bottom += padding;
                resultBean.bottom += offsetY;
                results.add(resultBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (OCRResultBean result : results) {
            canvas.translate(result.left, result.top);
            result.layout.draw(canvas);
            // Moving the canvas back after each draw keeps every box positioned from the same
            // origin.
            canvas.translate(-result.left, -result.top);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            // Clearing on show means results from an earlier showing are not drawn again.
            results.clear();
        }
    }

    public static int padding;
}
