/*
 * Expanded title row for the user's own archives, using ArchiveMineItemContentHolder for the
 * archive part.
 */
package cn.jaldenex.adapter.holder.archive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ArchiveMineItemTitleShowHolder extends ArchiveItemTitleShowBaseHolder {

    public ArchiveMineItemTitleShowHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        contentHolder = new ArchiveMineItemContentHolder(itemView, adapter);
    }
}
