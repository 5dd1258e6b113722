/*
 * Assigns ArchiveFullCountHolder's countView from ID Wb in a given root, the same ID that its
 * FindView annotation and the parent's countText use; the extras and bindings steps are empty.
 */
package app.ui.archive;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

public class ArchiveNameInitializer {
    
    public ArchiveNameInitializer(ArchiveFullCountHolder holder, View view) {
        initViews(holder, view);
        initExtras(holder, view);
        initBindings(holder, view);
    }
    
    private void initViews(ArchiveFullCountHolder holder, View view) {
        holder.countView = (TextView) view.findViewById(R.id.Wb);
    }
    
    private void initExtras(ArchiveFullCountHolder holder, View view) {
    }
    
    private void initBindings(ArchiveFullCountHolder holder, View view) {
    }
}
