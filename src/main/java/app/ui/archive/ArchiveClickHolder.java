/*
 * Row holder for archive list items whose tap target is the view with ID Nb; binding forwards taps
 * on that view to the base class's onItemClick.
 */
package app.ui.archive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.archive.ArchiveListItem;

import ken.android.view.FindView;

public class ArchiveClickHolder extends BaseViewHolder2<ArchiveListItem> {

    @FindView(R.id.Nb)
    public View clickArea;

    public ArchiveClickHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(ArchiveListItem item, int position) {
        super.bind(item, position);

        // Reassigned on every bind, replacing the previous listener, since RecyclerView reuses
        // this holder for other positions.
        clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(v);
            }
        });
    }
}
