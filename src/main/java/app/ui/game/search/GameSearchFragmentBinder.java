/*
 * Assigns GameSearchFragment's clear button from the inflated root and wires its click to
 * onClearClick; the same view is looked up twice, once to store it and once to attach the
 * listener.
 */
package app.ui.game.search;

import android.view.View;

import cn.jaldenex.R;

public class GameSearchFragmentBinder {

    public GameSearchFragmentBinder(GameSearchFragment fragment, View root) {
        bindViews(fragment, root);
        bindClick(fragment, root);
        bindExtras(fragment, root);
    }

    private void bindViews(GameSearchFragment fragment, View root) {
        fragment.clearButton = root.findViewById(R.id.Si);
    }

    private void bindClick(GameSearchFragment fragment, View root) {
        root.findViewById(R.id.Si).setOnClickListener(new android.view.View.OnClickListener() { @Override public void onClick(View v) { fragment.onClearClick(); } });
    }

    private void bindExtras(GameSearchFragment fragment, View root) {
    }
}
