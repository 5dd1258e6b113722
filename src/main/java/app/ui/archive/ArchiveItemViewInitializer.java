/*
 * Fills ArchiveInfoHolder's tag and comment count views from IDs Ub and Qb in a given root, the
 * IDs on their FindView annotations; the extras and bindings steps are empty.
 */
package app.ui.archive;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

public class ArchiveItemViewInitializer {
    
    public ArchiveItemViewInitializer(ArchiveInfoHolder holder, View view) {
        initViews(holder, view);
        initExtras(holder, view);
        initBindings(holder, view);
    }
    
    private void initViews(ArchiveInfoHolder holder, View view) {
        holder.tagView = (TextView) view.findViewById(R.id.Ub);
        holder.commentCountView = (TextView) view.findViewById(R.id.Qb);
    }
    
    private void initExtras(ArchiveInfoHolder holder, View view) {
    }
    
    private void initBindings(ArchiveInfoHolder holder, View view) {
    }
}
