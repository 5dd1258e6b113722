/*
 * Wires a CommentInfoFragment to its inflated view: the constructor runs three binding steps in
 * order, and only the first does work, assigning the bottom comment bar.
 */
package app.comment.fragment;

import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.widget.comment.CommentBottomLayout;

public class CommentInfoBinder {
    public CommentInfoBinder(CommentInfoFragment fragment, View parent) {
        bindBottomLayout(fragment, parent);
        bindData(fragment, parent);
        bindListeners(fragment, parent);
    }

    private void bindBottomLayout(CommentInfoFragment fragment, View parent) {
        // configureRecyclerView reads this field, so it must be set before that runs.
        fragment.bottomLayout = (CommentBottomLayout) parent.findViewById(R.id.Rt);
    }

    private void bindData(CommentInfoFragment fragment, View parent) {
    }

    private void bindListeners(CommentInfoFragment fragment, View parent) {
    }
}
