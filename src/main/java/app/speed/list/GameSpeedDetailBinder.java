/*
 * Fills a GameSpeedDetailFragment's view fields from the given root view and attaches click
 * handlers that forward to the fragment's click methods. Everything runs inside the constructor in
 * a fixed order: views first, then listeners, then a final step. Creating the binder is therefore
 * the only call needed once the layout is inflated. The fields are written directly, so they must
 * be reachable from this package.
 */
package app.speed.list;

import android.view.View;

import cn.jaldenex.R;

/**
 * Handles view binding and listener setup for GameSpeedDetailFragment.
 */
public class GameSpeedDetailBinder {

    public GameSpeedDetailBinder(GameSpeedDetailFragment fragment, View view) {
        bindViews(fragment, view);
        bindClickListeners(fragment, view);
        bindPlaceholder(fragment, view);
    }

    /**
     * A lookup whose id is absent from the inflated layout returns null, and that null is stored
     * as is; nothing here checks the results.
     */
    private void bindViews(GameSpeedDetailFragment fragment, View view) {
        fragment.rootLayout = view.findViewById(R.id.Ky);
        fragment.timeText = view.findViewById(R.id.Pj);
        fragment.delayText = view.findViewById(R.id.qj);
        fragment.speedPointText = view.findViewById(R.id.tj);
        fragment.lostPointText = view.findViewById(R.id.nj);
        fragment.circleView = view.findViewById(R.id.lj);
        fragment.topicText = view.findViewById(R.id.Lf);
        fragment.tipsText = view.findViewById(R.id.ZL);
        fragment.helperContainer = view.findViewById(R.id.Fa);
        fragment.switchLayout = view.findViewById(R.id.Ea);
        fragment.switchText = view.findViewById(R.id.OK);
        fragment.helperEntry = view.findViewById(R.id.Da);
        fragment.helperTitle = view.findViewById(R.id.LK);
        fragment.loginTipsText = view.findViewById(R.id.MK);
        fragment.topicView = view.findViewById(R.id.Ha);
        fragment.stopButton = view.findViewById(R.id.vk);
        fragment.startButton = view.findViewById(R.id.uk);
        fragment.waitingText = view.findViewById(R.id.oL);
        fragment.leftCard = view.findViewById(R.id.sj);
        fragment.centerCard = view.findViewById(R.id.vj);
        fragment.rightCard = view.findViewById(R.id.pj);
        fragment.leftIcon = view.findViewById(R.id.rj);
        fragment.centerIcon = view.findViewById(R.id.uj);
        fragment.rightIcon = view.findViewById(R.id.oj);
        fragment.adView = view.findViewById(R.id.UM);
        fragment.vpnDialogContainer = view.findViewById(R.id.Et);
        fragment.guideContainer = view.findViewById(R.id.Ft);
    }

    /**
     * The ids lj, uk and vk are the same views stored above as circleView, startButton and
     * stopButton. They are looked up again here rather than read from those fields. Each anonymous
     * listener captures the fragment and passes it the clicked view, so the fragment must outlive
     * these views' click handling.
     */
    private void bindClickListeners(GameSpeedDetailFragment fragment, View view) {
        view.findViewById(R.id.lj).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { fragment.onStopClicked(v); }
        });
        view.findViewById(R.id.uk).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { fragment.onStopRunningClicked(v); }
        });
        view.findViewById(R.id.vk).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { fragment.onStartClicked(v); }
        });
    }

    private void bindPlaceholder(GameSpeedDetailFragment fragment, View view) {
    }
}
