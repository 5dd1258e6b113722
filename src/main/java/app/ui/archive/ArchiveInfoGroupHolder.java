/*
 * Group holder whose header is an ArchiveInfoHolder, so bind shows the info variant of the archive
 * header.
 */
package app.ui.archive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ArchiveInfoGroupHolder extends ArchiveGroupHolder {

    public ArchiveInfoGroupHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        archiveHeader = new ArchiveInfoHolder(itemView, adapter);
    }
}
