/*
 * Expanded title row for the public list, using ArchiveListItemContentHolder for the archive part.
 */
package cn.jaldenex.adapter.holder.archive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ArchiveListItemTitleShowHolder extends ArchiveItemTitleShowBaseHolder {

    public ArchiveListItemTitleShowHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        contentHolder = new ArchiveListItemContentHolder(itemView, adapter);
    }
}
