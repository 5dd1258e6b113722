/*
 * Copies the R.id.q6 child of root, cast to ViewGroup, into the given GameSpeedDialog's
 * itemContainer at construction; only the first of the three bind calls assigns anything.
 */
package app.dialog;

import android.view.View;
import android.view.ViewGroup;

import cn.jaldenex.R;

public class PosterBinder {

    public PosterBinder(GameSpeedDialog dialog, View root) {
        bindImageView(dialog, root);
        bindNothingElse(dialog, root);
        bindNothing(dialog, root);
    }

    private void bindImageView(GameSpeedDialog dialog, View root) {
        // A child that is not a ViewGroup throws ClassCastException at this cast.
        dialog.itemContainer = (ViewGroup) root.findViewById(R.id.q6);
    }

    private void bindNothing(GameSpeedDialog dialog, View root) {
    }

    private void bindNothingElse(GameSpeedDialog dialog, View root) {
    }

}
