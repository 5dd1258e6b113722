/*
 * Binds a count row by first handing the whole item to the group holder in groupHolderRef, then
 * showing the item's archiveCount through string resource Md, with taps on the count going to
 * onItemClick.
 */
package app.ui.archive;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.archive.ArchiveListItem;

import ken.android.view.FindView;

public class ArchiveCountHolder extends BaseViewHolder2<ArchiveListItem> {

    @FindView(R.id.Wb)
    public TextView countText;

    /**
     * Left null here; subclasses assign it in their constructors, and bind dereferences it, so it
     * must be set before the first bind.
     */
    public ArchiveGroupHolder groupHolderRef;

    public ArchiveCountHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(ArchiveListItem item, int position) {
        super.bind(item, position);
        groupHolderRef.bind(item, position);
        // archiveCount is turned into text and passed as the format argument, so a count of 3 is
        // passed as "3".
        countText.setText(getResources().getString(R.string.Md,
                String.valueOf(item.archiveCount)));
        countText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(v);
            }
        });
    }
}
