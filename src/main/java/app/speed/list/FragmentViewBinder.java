/*
 * Looks up the ad container, status view and running view of a GameSpeedDetailFragment2 in the
 * given root view and stores them straight into its fields, all within the constructor.
 */
package app.speed.list;

import android.view.View;

import cn.jaldenex.R;

/**
 * Handles view binding for GameSpeedDetailFragment2.
 */
public class FragmentViewBinder {

    public FragmentViewBinder(GameSpeedDetailFragment2 fragment, View view) {
        bindViews(fragment, view);
        bindListeners(fragment, view);
        bindExtras(fragment, view);
    }

    /**
     * Each lookup stores null if the id is missing, so the view must be the fragment's own
     * inflated layout.
     */
    private void bindViews(GameSpeedDetailFragment2 fragment, View view) {
        fragment.adContainer = view.findViewById(R.id.yj);
        fragment.statusView = view.findViewById(R.id.xj);
        fragment.runningView = view.findViewById(R.id.wj);
    }

    private void bindListeners(GameSpeedDetailFragment2 fragment, View view) {
    }

    private void bindExtras(GameSpeedDetailFragment2 fragment, View view) {
    }
}
