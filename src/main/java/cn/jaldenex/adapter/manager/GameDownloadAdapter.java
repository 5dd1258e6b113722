/*
 * Lists DownloadFileBean entries in three row kinds: in progress, finished and section title.
 * getItemViewType takes each bean's own getViewType value, and createHolder and getItemLayoutId
 * map it through the TYPE_ constants to matching holder and layout pairs.
 */
package cn.jaldenex.adapter.manager;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.manager.GameDownloadItemIngHolder;
import cn.jaldenex.adapter.holder.manager.GameDownloadItemSuccessHolder;
import cn.jaldenex.adapter.holder.manager.GameDownloadItemTitleHolder;
import cn.jaldenex.network.download.DownloadFileBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

/**
 * 管理下载列表适配器
 */
public class GameDownloadAdapter extends BaseViewAdapter<DownloadFileBean> {

    /**
     * These values have to match what DownloadFileBean.getViewType returns; any value besides 0
     * and 2, such as 7, is handled as TYPE_SUCCESS.
     */
    public static final int TYPE_ING = 0;
    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_TITLE = 2;

    @Override
    public BaseHolder<DownloadFileBean> createHolder(View convertView, int viewType) {
        // Title rows use manager_title_item, the same layout as the uninstall list's title rows.
        if (TYPE_TITLE == viewType) {
            return new GameDownloadItemTitleHolder(convertView, this);
        } else if (TYPE_ING == viewType) {
            return new GameDownloadItemIngHolder(convertView, this);
        }
        return new GameDownloadItemSuccessHolder(convertView, this);
    }

    @Override
    public int getItemViewType(int position) {
        DownloadFileBean downloadFileBean = mBeans.get(position);
        return downloadFileBean.getViewType();
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        if (TYPE_TITLE == viewType) {
            return R.layout.manager_title_item;
        } else if (TYPE_ING == viewType) {
            return R.layout.game_download_item_ing;
        }
        // This fallback covers TYPE_SUCCESS and unknown types alike, mirroring createHolder.
        return R.layout.game_download_item_success;
    }
}
