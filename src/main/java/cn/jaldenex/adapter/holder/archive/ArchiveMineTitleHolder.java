/*
 * Own-archive header whose "more" tap opens the user's archive list.
 */
package cn.jaldenex.adapter.holder.archive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.util.router.ArchiveRouter;

public class ArchiveMineTitleHolder extends ArchiveListItemTitleHolder {

    public ArchiveMineTitleHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void onMoreClick() {
        // Only runs when showMore made the button visible and clickable.
        ArchiveRouter.startMyArchiveList(getContext());
    }
}
