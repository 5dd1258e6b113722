/*
 * Row holder that shows only game content: it wraps the same item view in a GameListHolder and
 * binds it with the item's gameInfo at the same position.
 */
package app.ui.archive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.ui.holder.GameListHolder;

import cn.jaldenex.bean.archive.ArchiveListItem;

public class ArchiveGameHolder extends BaseViewHolder2<ArchiveListItem> {

    public GameListHolder groupHolder;

    public ArchiveGameHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        groupHolder = new GameListHolder(itemView, adapter);
    }

    @Override
    public void bind(ArchiveListItem item, int position) {
        super.bind(item, position);

        groupHolder.bind(item.gameInfo, position);
    }
}
