/*
 * Binds a GameDetailArchivePagerFragment to its root view by hand. The constructor first assigns
 * the two tab TextViews, found by the same ids as the fragment's annotations, to its fields. It
 * then routes their clicks to onLeftTabClick and onRightTabClick. setupOptional does nothing.
 */
package app.ui.archive3;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

public class GameDetailArchivePagerBinder {
    private void findTabViews(final GameDetailArchivePagerFragment fragment, View root) {
        fragment.leftTab = (TextView) root.findViewById(R.id.Gb);
        fragment.rightTab = (TextView) root.findViewById(R.id.Fb);
    }

    private void setTabClickListeners(final GameDetailArchivePagerFragment fragment, View root) {
        // Both ids must exist in root, because the lookups are dereferenced without a null check.
        root.findViewById(R.id.Gb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onLeftTabClick(v);
            }
        });
        root.findViewById(R.id.Fb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onRightTabClick(v);
            }
        });
    }

    private void setupOptional(GameDetailArchivePagerFragment fragment, View root) {
    }

    /**
     * The order matters: the tab fields are assigned before listeners that lead into tab handling
     * are attached.
     */
    public GameDetailArchivePagerBinder(GameDetailArchivePagerFragment fragment, View root) {
        findTabViews(fragment, root);
        setTabClickListeners(fragment, root);
        setupOptional(fragment, root);
    }
}
