package app.floating.window;

import android.view.View;

import cn.jaldenex.ocr.R;

/**
 * The translate icon floating over the game: it can be dragged along the screen, and a tap asks
 * the app whether translations are left (through the size listener the presenter sets, which
 * sends that request).
 */
public class FloatingSidePanel extends FloatingView {

    @Override
    public int getLayoutId() {
        return R.layout.ocr_side_panel;
    }

    @Override
    public void initView() {
        super.initView();
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSizeChanged(v.getWidth(), v.getHeight());
            }
        });
    }

    /**
     * Shown again as a plain icon, enabled, at the place it was last dragged to.
     */
    public void resetState() {
        mContentView.setVisibility(View.VISIBLE);
        mContentView.setEnabled(true);
    }
}
