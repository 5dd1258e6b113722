/*
 * Text view that, when clicked, clears the stored game search history, sets its showClear flag to
 * false, shows a short toast and records a tracking event.
 */
package cn.jaldenex.widget.search;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.db.dao.SearchHistoryDao;
import app.tracking.events.SearchGameEvents;

import cn.jaldenex.R;

import app.util.ToastUtils;
import app.util.ViewUtils;

public class SearchDelView extends AppCompatTextView {
    public ValueAnimator animator;
    public int slideDistance;
    public int animationDuration;
    public boolean showClear;
    public boolean animating;

    public SearchDelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The DAO gets the context that ViewUtils derives from this view's context.
                SearchHistoryDao.clearGameHistory(ViewUtils.getContext(getContext()));
                SearchDelView.setShowClear(SearchDelView.this, false);
                ToastUtils.getInstance().showShortResIdImmediate(R.string.Zq);
                SearchGameEvents.trackClearHistory();
            }
        });
    }

    /**
     * Writes only the field and returns the value passed in; nothing else in the view is
     * refreshed.
     */
    public static boolean setShowClear(SearchDelView view, boolean showClear) {
        view.showClear = showClear;
        return showClear;
    }
}
