/*
 * Binds a GameDetailArchiveWishFragment to its root view by assigning its wishValueView and
 * wishText fields. Unlike the other binders, it attaches no click listener, so onWishClick is not
 * wired here; both of its later steps are empty.
 */
package app.ui.archive3;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.widget.text.ArchiveWishValueView;

public class ArchiveWishBinder {
    private void findViews(GameDetailArchiveWishFragment fragment, View root) {
        fragment.wishValueView = (ArchiveWishValueView) root.findViewById(R.id.pe);
        fragment.wishText = (TextView) root.findViewById(R.id.re);
    }

    private void setClickListeners(GameDetailArchiveWishFragment fragment, View root) {
    }

    private void setupOptional(GameDetailArchiveWishFragment fragment, View root) {
    }

    public ArchiveWishBinder(GameDetailArchiveWishFragment fragment, View root) {
        findViews(fragment, root);
        setClickListeners(fragment, root);
        setupOptional(fragment, root);
    }
}
