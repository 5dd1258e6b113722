/*
 * Button split into two equal halves, each with its own background drawable and a label taken from
 * a string array. Touch handling finds the half under the finger and marks it selected. On
 * release, the index goes to SelectListener. onLayout places each drawable and label for the
 * current size, and onDraw gives only the selected half the view's drawable state.
 */
package cn.jaldenex.widget.archive;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.jaldenex.R;

import app.ui.input.ViewPressHelper;
import app.util.ViewTintHelper;

public class ArchiveGameDetailBtnView extends AppCompatTextView {

    public Drawable[] stateDrawables = null;

    public String[] labels = null;
    public float[] labelX = new float[2];
    public float labelY = 0;
    public SelectListener selectListener = null;
    public int selectedIndex = -1;
    public int segmentWidth = 0;

    public ArchiveGameDetailBtnView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);


        setClickable(true);

        labels = getResources().getStringArray(R.array.new__4);

        stateDrawables = new Drawable[2];

        stateDrawables[0] = getResources().getDrawable(R.drawable.n1);
        stateDrawables[1] = getResources().getDrawable(R.drawable.o1);

        new ViewPressHelper.Builder(this).setCallback(new ViewPressHelper.Callback2() {
            @Override
            public void onPress() {
                selectedIndex = -1;
            }

            @Override
            public int onTouchDown(float x, float y) {
                for (int i = 0; i < labelX.length; i++) {
                    // Example: width 300 gives segments of 150. A touch at x = 200 selects 1. x =
                    // 150 matches segment 0 first, because the check includes both edges.
                    if (segmentWidth * i <= x && x <= segmentWidth * (i + 1)) {
                        selectedIndex = i;
                        return selectedIndex;
                    }
                }
                return -1;
            }

            @Override
            public void onRelease(int index) {
                if (selectListener != null) {
                    selectListener.onSelect(index);
                }
                // The selection is cleared after notifying, so the next draw shows both halves
                // unpressed.
                selectedIndex = -1;
            }
        }).setClickable(true).build();
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            canvas.save();
            for (int i = 0; i < labels.length; i++) {
                // Only the touched half follows the view's pressed state; the other gets an empty
                // state.
                if (i == selectedIndex) {
                    stateDrawables[i].setState(getDrawableState());
                } else {
                    stateDrawables[i].setState(ViewTintHelper.EMPTY_STATE_ARRAY);
                }
                stateDrawables[i].draw(canvas);
                canvas.drawText(labels[i], labelX[i], labelY, getPaint());
            }
            canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        segmentWidth = getWidth() / 2;

        for (int i = 0; i < stateDrawables.length; i++) {
            stateDrawables[i].setBounds(segmentWidth * i, 0, segmentWidth * (i + 1), getHeight());
            // Each label is centred in its half. Example: segment 150 and text width 60 give (150
            // - 60) / 2 + 150 = 195 for the second label.
            labelX[i] = (segmentWidth - getPaint().measureText(labels[i])) / 2 + segmentWidth * i;
        }

        // Centres text vertically on the baseline. Example: height 40, ascent -12 and descent 4
        // give (40 + 12 - 4) / 2 = 24.
        labelY = (getHeight() - getPaint().ascent() - getPaint().descent()) / 2;
    }

    public interface SelectListener {
        void onSelect(int index);
    }
}
