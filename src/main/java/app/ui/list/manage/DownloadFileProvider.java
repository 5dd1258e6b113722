/*
 * Shows a list of DownloadFileBean rows in three forms, chosen by each bean's getViewType. Layout
 * and holder are picked by matching if-chains: type 2 gets the simple row, type 0 the
 * DownIngHolder row, and anything else the DownloadItemHolder row.
 */
package app.ui.list.manage;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import app.view.holder.DownIngHolder;
import app.view.holder.DownloadItemHolder;
import app.view.holder.SimpleDownloadHolder;

import cn.jaldenex.R;
import cn.jaldenex.network.download.DownloadFileBean;

public class DownloadFileProvider extends ListPageAdapter<DownloadFileBean> {

    /**
     * TYPE_FIRST is never tested below. It and any unknown value fall to the last branch, so a
     * type of 5 is drawn the same as TYPE_FIRST.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        if (TYPE_SECOND == viewType) {
            // This is the same layout resource that ApkInfoProvider uses for its letter rows.
            return R.layout.d2;
        } else if (TYPE_DEFAULT == viewType) {
            return R.layout.I3;
        } else {
            return R.layout.J3;
        }
    }

    @Override
    public BaseViewHolder2<DownloadFileBean> getHolderForType(View view, int viewType) {
        // The branch order matches getLayoutId, so each holder always gets the layout chosen for
        // its type.
        if (TYPE_SECOND == viewType) {
            return new SimpleDownloadHolder(view, this);
        } else if (TYPE_DEFAULT == viewType) {
            return new DownIngHolder(view, this);
        } else {
            return new DownloadItemHolder(view, this);
        }
    }
}
