/*
 * Count row for the info layout, plugging an ArchiveInfoGroupHolder into groupHolderRef for the
 * inherited bind to use.
 */
package app.ui.archive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ArchiveInfoCountHolder extends ArchiveCountHolder {

    public ArchiveInfoCountHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        groupHolderRef = new ArchiveInfoGroupHolder(itemView, adapter);
    }
}
