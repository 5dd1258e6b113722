/*
 * Collapsed title row for the user's own archives, using the own-archive show holder.
 */
package cn.jaldenex.adapter.holder.archive;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;

import ken.android.view.FindView;

public class ArchiveMineItemTitleHideHolder extends ArchiveItemTitleHideBaseHolder {

    /**
     * Bound to the same id ta as the inherited countText, so both fields refer to one view.
     */
    @FindView(R.id.ta)
    public TextView countText2;

    public ArchiveMineItemTitleHideHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        showHolder = new ArchiveMineItemTitleShowHolder(itemView, adapter);
    }
}
