/*
 * Binds one archive group on a shared item view: first the game content through a GameListHolder,
 * then the archive header through archiveHeader.
 */
package app.ui.archive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.ui.holder.GameListHolder;

import cn.jaldenex.bean.archive.ArchiveListItem;

public class ArchiveGroupHolder extends BaseViewHolder2<cn.jaldenex.bean.archive.ArchiveListItem> {

    public GameListHolder archiveContent;
    /**
     * Not set here; subclasses assign an ArchiveItemHolder in their constructor, and bind needs it
     * to be non-null.
     */
    public ArchiveItemHolder archiveHeader;

    public ArchiveGroupHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        archiveContent = new GameListHolder(itemView, adapter);
    }

    @Override
    public void bind(ArchiveListItem item, int position) {
        super.bind(item, position);

        archiveContent.bind(item.gameInfo, position);
        archiveHeader.bind(item, position);
    }

}
