/*
 * Binds an expanded title row in two steps over one item view: the game header through a
 * GameItemHorizontalHolder, then the archive content through contentHolder. Subclasses choose the
 * content holder by assigning contentHolder in their constructor.
 */
package cn.jaldenex.adapter.holder.archive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.adapter.holder.game.GameItemHorizontalHolder;
import cn.jaldenex.bean.archive.ArchiveListItem;
import cn.jaldenex.widget.recycler.BaseHolder;

public class ArchiveItemTitleShowBaseHolder extends BaseHolder<ArchiveListItem> {

    public GameItemHorizontalHolder gameHolder;
    public ArchiveItemContentBaseHolder contentHolder;

    public ArchiveItemTitleShowBaseHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        gameHolder = new GameItemHorizontalHolder(itemView, adapter);
    }

    @Override
    public void bind(ArchiveListItem archiveListItem, int position) {
        super.bind(archiveListItem, position);
        // The game header is bound from gameInfo first, and the content holder then binds the
        // archive fields of the same item.
        gameHolder.bind(archiveListItem.gameInfo, position);
        contentHolder.bind(archiveListItem, position);
    }
}
