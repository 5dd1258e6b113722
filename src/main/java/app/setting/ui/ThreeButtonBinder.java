/*
 * Connects three views under root, with ids lb, mb and nb, to ApkManagerFragment's
 * onFirstOptionClick, onSecondOptionClick and onThirdOptionClick, in that order; prepareLayout and
 * finishBinding run around this and do nothing.
 */
package app.setting.ui;

import android.view.View;

import cn.jaldenex.R;

public class ThreeButtonBinder {

    public ThreeButtonBinder(ApkManagerFragment fragment, View root) {
        prepareLayout(fragment, root);
        bindButtons(fragment, root);
        finishBinding(fragment, root);
    }

    private void prepareLayout(ApkManagerFragment fragment, View root) {
        // no-op
    }

    /**
     * The clicked view is not passed on. A missing id makes findViewById return null, and
     * setOnClickListener then throws.
     */
    private void bindButtons(final ApkManagerFragment fragment, View root) {
        View btn_first = root.findViewById(R.id.lb);
        btn_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onFirstOptionClick();
            }
        });

        View btn_second = root.findViewById(R.id.mb);
        btn_second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onSecondOptionClick();
            }
        });

        View btn_third = root.findViewById(R.id.nb);
        btn_third.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onThirdOptionClick();
            }
        });
    }

    private void finishBinding(ApkManagerFragment fragment, View root) {
        // no-op
    }
}
