/*
 * Wires the comment panel's clicks by hand, matching CommentFragment's @ViewClick bindings: the Dc
 * and TM views call submitComment to hide the panel, and the Ic view calls onSubmitClicked to
 * send. The views and extras steps bind nothing.
 */
package app.ui.comment4;

import android.view.View;

import cn.jaldenex.R;

public class CommentViewBinder {

    public CommentViewBinder(final CommentFragment fragment, View rootView) {
        bindViews(fragment,rootView);
        bindClicks(fragment,rootView);
        bindExtras(fragment,rootView);
    }

    private void bindViews(final CommentFragment fragment, View rootView) {
    }
    private void bindExtras(final CommentFragment fragment, View rootView) {
    }
    private void bindClicks(final CommentFragment fragment, View rootView) {
        // rootView must contain all three ids; a missing view makes findViewById return null and
        // the setOnClickListener call throw.
        rootView.findViewById(R.id.Dc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.submitComment();
            }
        });
        rootView.findViewById(R.id.TM).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.submitComment();
            }
        });
        rootView.findViewById(R.id.Ic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onSubmitClicked();
            }
        });
    }
}
