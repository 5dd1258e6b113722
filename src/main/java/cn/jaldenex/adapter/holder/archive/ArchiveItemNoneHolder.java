/*
 * Shows an item that has no archive rows by displaying only its game information, through a
 * GameItemHorizontalHolder that is built over this row's own view.
 */
package cn.jaldenex.adapter.holder.archive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.adapter.holder.game.GameItemHorizontalHolder;
import cn.jaldenex.bean.archive.ArchiveListItem;
import cn.jaldenex.widget.recycler.BaseHolder;

public class ArchiveItemNoneHolder extends BaseHolder<ArchiveListItem> {

    public GameItemHorizontalHolder gameHolder;

    public ArchiveItemNoneHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        // Giving the inner holder the same itemView makes it fill this row's views rather than a
        // separate layout.
        gameHolder = new GameItemHorizontalHolder(itemView, adapter);
    }

    @Override
    public void bind(ArchiveListItem archiveListItem, int position) {
        super.bind(archiveListItem, position);
        // Only gameInfo is passed on; the archive fields of the item are not used here.
        gameHolder.bind(archiveListItem.gameInfo, position);
    }
}
