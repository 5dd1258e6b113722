/*
 * Section header row that sets the title from the archive name and hides the divider above the
 * first row. Its "more" button is shown only when the item allows it, and a tap on it goes to the
 * overridable onMoreClick.
 */
package cn.jaldenex.adapter.holder.archive;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.archive.ArchiveListItem;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

public class ArchiveListItemTitleHolder extends BaseHolder<ArchiveListItem> {

    @FindView(R.id.wa)
    public TextView titleText;

    @FindView(R.id.ua)
    public View dividerView;

    @FindView(R.id.va)
    public View moreButton;

    public ArchiveListItemTitleHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(ArchiveListItem archiveListItem, int position) {
        super.bind(archiveListItem, position);
        titleText.setText(archiveListItem.archiveBean.name);
        // Only position 0 hides the divider; for example, position 0 gives GONE and position 1
        // gives VISIBLE.
        dividerView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMoreClick();
            }
        });
        // When showMore is false the button is made unclickable and INVISIBLE, so it still keeps
        // its space in the layout.
        moreButton.setClickable(archiveListItem.showMore);
        moreButton.setVisibility(archiveListItem.showMore ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Does nothing here; ArchiveMineTitleHolder overrides it to open the user's own archive list.
     */
    public void onMoreClick() {

    }
}
