/*
 * Collapsed title row for the public list, which plugs a public-list show holder into showHolder.
 */
package cn.jaldenex.adapter.holder.archive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ArchiveListItemTitleHideHolder extends ArchiveItemTitleHideBaseHolder {

    public ArchiveListItemTitleHideHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        showHolder = new ArchiveListItemTitleShowHolder(itemView, adapter);
    }
}
