/*
 * Group holder that supplies an ArchiveFullHolder as archiveHeader, which the base bind needs set
 * before it runs.
 */
package app.ui.archive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ArchiveFullGroupHolder extends ArchiveGroupHolder {

    public ArchiveFullGroupHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        archiveHeader = new ArchiveFullHolder(itemView, adapter);
    }

}
