/*
 * An image view that shows a spinner drawable and runs its animation only while the view is
 * visible, stopping it when the view is detached.
 */
package cn.jaldenex.widget.icon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.ui.progress.SpinnerDrawable2;

public class LoadingView extends AppCompatImageView {


    public SpinnerDrawable2 loader;

    public LoadingView(Context context) {
        super(context);
        init();
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both constructors call this, so loader is non-null once construction finishes.
     */
    private void init() {
        loader = new SpinnerDrawable2();
        setImageDrawable(loader);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Re-attaching does not restart the spinner; only a later setVisibility(VISIBLE) does.
        loader.setRunning(false);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // INVISIBLE and GONE both stop the spinner.
        loader.setRunning(visibility == View.VISIBLE);
    }
}
