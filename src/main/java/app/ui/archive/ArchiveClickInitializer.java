/*
 * Fills ArchiveClickHolder's clickArea from the view with ID Nb in a given root, the same ID its
 * FindView annotation names; the extras and bindings steps do nothing.
 */
package app.ui.archive;

import android.view.View;

import cn.jaldenex.R;

public class ArchiveClickInitializer {
    
    public ArchiveClickInitializer(ArchiveClickHolder holder, View view) {
        initViews(holder, view);
        initExtras(holder, view);
        initBindings(holder, view);
    }
    
    private void initViews(ArchiveClickHolder holder, View view) {
        holder.clickArea = view.findViewById(R.id.Nb);
    }
    
    private void initExtras(ArchiveClickHolder holder, View view) {
    }
    
    private void initBindings(ArchiveClickHolder holder, View view) {
    }
}
