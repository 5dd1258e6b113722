/*
 * Sets the frame container of a FragmentHolder from a root view by id; the click and extra steps
 * do nothing.
 */
package app.ui.game.editor.holder;

import android.view.View;
import android.widget.FrameLayout;

import cn.jaldenex.R;

public class RecommendFrameBinder {

    public RecommendFrameBinder(FragmentHolder holder, View root) {
        bindFrame(holder, root);
        bindClicks(holder, root);
        bindExtras(holder, root);
    }

    /**
     * Throws ClassCastException if the view with this id is not a FrameLayout.
     */
    private void bindFrame(FragmentHolder holder, View root){
        holder.container = (FrameLayout) root.findViewById(R.id.Mc);
    }

    private void bindClicks(FragmentHolder holder, View root) {

    }

    private void bindExtras(FragmentHolder holder, View root) {

    }

}
