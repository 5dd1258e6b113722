/*
 * Maps each item's own view type to both a holder class and a layout. getHolderForType and
 * getLayoutId must keep the same cases. Type 0 is info count, 1 is info group, 3 is click, 4 is
 * game and 5 is footer. Any other value, such as 2, gets ArchiveInfoHolder with layout j2.
 */
package app.ui.archive2;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import app.ui.archive.ArchiveClickHolder;
import app.ui.archive.ArchiveGameHolder;
import app.ui.archive.ArchiveInfoGroupHolder;
import app.ui.archive.ArchiveFooterHolder;
import app.ui.archive.ArchiveInfoHolder;
import app.ui.archive.ArchiveInfoCountHolder;

import cn.jaldenex.R;
import cn.jaldenex.bean.archive.ArchiveListItem;

public class ArchiveListAdapter extends ListPageAdapter<ArchiveListItem> {

    @Override
    public BaseViewHolder2<ArchiveListItem> getHolderForType(View view, int viewType) {
        switch (viewType) {
            case 3:
                return new ArchiveClickHolder(view, this);
            case 5:
                return new ArchiveFooterHolder(view, this);
            case 0:
                return new ArchiveInfoCountHolder(view, this);
            case 4:
                return new ArchiveGameHolder(view, this);
            case 1:
                return new ArchiveInfoGroupHolder(view, this);
            default:
                return new ArchiveInfoHolder(view, this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item itself, so a list that mixes item kinds gets a different
        // holder and layout for each kind.
        return items.get(position).getViewType();
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        switch (viewType) {
            case 3:
                return R.layout.i2;
            case 5:
                return R.layout.n2;
            case 0:
                return R.layout.l2;
            case 4:
                return R.layout.M7;
            case 1:
                return R.layout.m2;
            default:
                return R.layout.j2;
        }
    }
}
