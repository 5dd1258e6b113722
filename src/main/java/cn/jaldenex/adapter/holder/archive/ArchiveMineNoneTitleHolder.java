/*
 * Single-text row whose root view is itself the title, and it always shows string l9.
 */
package cn.jaldenex.adapter.holder.archive;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.archive.ArchiveListItem;
import cn.jaldenex.widget.recycler.BaseHolder;

public class ArchiveMineNoneTitleHolder extends BaseHolder<ArchiveListItem> {

    public TextView titleText;

    public ArchiveMineNoneTitleHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        // The root view must itself be a TextView, or this cast throws ClassCastException.
        titleText = (TextView) itemView;
    }

    @Override
    public void bind(ArchiveListItem archiveListItem, int position) {
        super.bind(archiveListItem, position);
        titleText.setText(R.string.l9);
    }
}
