/*
 * Assigns ArchiveCountHolder's countText from ID Wb in a given root; it runs bindings before
 * extras, unlike the other initializers, but both steps are empty, so the order has no effect.
 */
package app.ui.archive;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

public class CountTextInitializer {
    
    public CountTextInitializer(ArchiveCountHolder holder, View view) {
        initViews(holder, view);
        initBindings(holder, view);
        initExtras(holder, view);
    }
    
    private void initViews(ArchiveCountHolder holder, View view) {
        holder.countText = (TextView) view.findViewById(R.id.Wb);
    }
    
    private void initExtras(ArchiveCountHolder holder, View view) {
    }
    
    private void initBindings(ArchiveCountHolder holder, View view) {
    }
}
