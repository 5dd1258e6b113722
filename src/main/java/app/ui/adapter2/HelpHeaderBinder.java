/*
 * Wires a help header view to a SpeedPageAdapter.HelpHolder: the constructor runs the view, click
 * and extra binding steps in that order, and only the click step does any work.
 */
package app.ui.adapter2;

import android.view.View;

import cn.jaldenex.R;

public class HelpHeaderBinder {
    private void bindHelpClick(final SpeedPageAdapter.HelpHolder holder, View rootView) {
        // rootView must contain this id, otherwise the setOnClickListener call throws a
        // NullPointerException.
        rootView.findViewById(R.id.tk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onHelpClick();
            }
        });
    }

    private void bindExtras(SpeedPageAdapter.HelpHolder holder, View rootView) {
    }

    public HelpHeaderBinder(SpeedPageAdapter.HelpHolder holder, View rootView) {
        bindViews(holder, rootView);
        bindHelpClick(holder, rootView);
        bindExtras(holder, rootView);
    }

    private void bindViews(SpeedPageAdapter.HelpHolder holder, View rootView) {

    }
}
