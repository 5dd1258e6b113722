package app.floating.window;

import android.graphics.BitmapFactory;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jaldenex.ocr.R;
import cn.jaldenex.ocr.bean.OCRResultBean;
import cn.jaldenex.ocr.floating.widget.FloatingTranslateContentView;

import java.util.ArrayList;
import java.util.List;

/**
 * The translation drawn over the game: a window over the whole screen with each recognized block
 * covered, at its place, by its blurred picture with its translation drawn over it (or by its
 * translated text when there is no picture). A tap closes it (the presenter's size listener goes
 * back to the icon).
 */
public class TranslateFloatWindow extends FloatingView {

    public FrameLayout resultsLayout;

    @Override
    public int getLayoutId() {
        return R.layout.ocr_results;
    }

    @Override
    public void initView() {
        super.initView();
        position = new int[2];
        params.gravity = Gravity.START | Gravity.TOP;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        mContentView.setDraggable(false);
        resultsLayout = (FrameLayout) mContentView.findViewById(R.id.ocr_results_layout);
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSizeChanged(v.getWidth(), v.getHeight());
            }
        });
    }

    /**
     * Boxes are in screen pixels; screenY, the window's offset on the screen, is taken off their
     * tops. textSize (sp) is used for blocks shown as text. The translations of the blocks shown as
     * pictures are drawn over them by the module's FloatingTranslateContentView.
     */
    public void showResults(List<OCRResultBean> results, int textSize, int screenY) {
        resultsLayout.removeAllViews();
        List<OCRResultBean> pictured = new ArrayList<>();
        for (OCRResultBean result : results) {
            int width = Math.max(1, (int) (result.right - result.left));
            int height = Math.max(1, (int) (result.bottom - result.top));
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
            lp.leftMargin = Math.max(0, (int) result.left);
            lp.topMargin = Math.max(0, (int) result.top - screenY);
            View view;
            if (result.bytes != null && result.bytes.length > 0) {
                ImageView image = new ImageView(resultsLayout.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                image.setImageBitmap(BitmapFactory.decodeByteArray(result.bytes, 0, result.bytes.length));
                view = image;
                pictured.add(result);
            } else {
                TextView text = new TextView(resultsLayout.getContext());
                text.setBackgroundColor(0xEEFFFFFF);
                text.setTextColor(0xFF212121);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                text.setText(result.translateText != null ? result.translateText : result.text);
                view = text;
            }
            resultsLayout.addView(view, lp);
        }
        FloatingTranslateContentView translations = new FloatingTranslateContentView(resultsLayout.getContext());
        resultsLayout.addView(translations, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        translations.updateResults(pictured, 0, -screenY);
        applyLayout();
    }
}
