/*
 * Binds a collapsed title row by passing the whole item to showHolder and then adding a count
 * label built from archiveCount, whose taps go to onViewClick. showHolder stays null in this
 * class. Each subclass must assign it in its constructor, or bind throws.
 */
package cn.jaldenex.adapter.holder.archive;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.archive.ArchiveListItem;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

public class ArchiveItemTitleHideBaseHolder extends BaseHolder<ArchiveListItem> {

    public ArchiveItemTitleShowBaseHolder showHolder;

    @FindView(R.id.ta)
    public TextView countText;

    public ArchiveItemTitleHideBaseHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(ArchiveListItem archiveListItem, int position) {
        super.bind(archiveListItem, position);
        showHolder.bind(archiveListItem, position);
        // The count is turned into a string to fill v9; for example, an archiveCount of 3 fills it
        // with "3".
        countText.setText(getResources().getString(R.string.v9, String.valueOf(archiveListItem.archiveCount)));
        countText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClick(v);
            }
        });
    }
}
