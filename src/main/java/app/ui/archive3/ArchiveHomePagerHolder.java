/*
 * Binds an ArchiveHomePagerFragment to its root view by hand, using the same view ids as the
 * fragment's @FindView and @ViewClick annotations. The constructor first assigns the two tab
 * TextViews to the fragment's public fields, then routes clicks on them to onLeftTabClick and
 * onRightTabClick, then runs setupOptional, which does nothing.
 */
package app.ui.archive3;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

public class ArchiveHomePagerHolder {
    private void findTabViews(final ArchiveHomePagerFragment fragment, View root) {
        fragment.leftTab = (TextView) root.findViewById(R.id.Gb);
        fragment.rightTab = (TextView) root.findViewById(R.id.Fb);
    }

    private void setTabClickListeners(final ArchiveHomePagerFragment fragment, View root) {
        // The findViewById results are used without a check, so root must contain both Gb and Fb;
        // a missing id throws NullPointerException.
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

    private void setupOptional(ArchiveHomePagerFragment fragment, View root) {
    }

    /**
     * Runs its three steps in order; the fragment's tab fields are set before any click can reach
     * its handlers.
     */
    public ArchiveHomePagerHolder(ArchiveHomePagerFragment fragment, View root) {
        findTabViews(fragment, root);
        setTabClickListeners(fragment, root);
        setupOptional(fragment, root);
    }
}
