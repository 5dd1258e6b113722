package emoji.app.adapter.archive;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ui.archive.ArchiveDeleteHolder;
import app.ui.archive.ArchiveFooterClickHolder;
import app.ui.archive.ArchiveFullCountHolder;
import app.ui.archive.ArchiveFullHolder;
import app.ui.archive.ArchiveTextHolder;
import app.ui.archive2.ArchiveListAdapter;
import app.ui.base.BaseViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.archive.ArchiveListItem;

/**
 * The user's own saves: the first save of a game with its count (1), each further save with its
 * delete action (2), a section header whose "more" opens the full list (5), the empty text (6)
 * and the login row (7). Other types are shown as in ArchiveListAdapter.
 */
public class ArchivePageAdapter extends ArchiveListAdapter {

    @Override
    public BaseViewHolder2<ArchiveListItem> getHolderForType(View view, int viewType) {
        switch (viewType) {
            case 1:
                return new ArchiveFullCountHolder(view, this);
            case 2:
                return new ArchiveFullHolder(view, this);
            case 5:
                return new ArchiveFooterClickHolder(view, this);
            case 6:
                return new ArchiveTextHolder(view, this);
            case 7:
                return new ArchiveDeleteHolder(view, this);
            default:
                return super.getHolderForType(view, viewType);
        }
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        switch (viewType) {
            case 1:
            case 2:
                return R.layout.p2;
            case 6:
            case 7:
                // The text rows are plain TextViews made in createDefaultView.
                return 0;
            default:
                return super.getLayoutId(context, viewType);
        }
    }

    @Override
    public View createDefaultView(Context context, int viewType) {
        TextView textView = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }
}
