/*
 * Shows a group header in the download list: the row view itself is cast to TextView, so its root
 * must be one, and it displays the bean's apkName as the header text.
 */
package cn.jaldenex.adapter.holder.manager;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.network.download.DownloadFileBean;
import cn.jaldenex.widget.recycler.BaseHolder;

public class GameDownloadItemTitleHolder extends BaseHolder<DownloadFileBean> {

    public GameDownloadItemTitleHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(DownloadFileBean data, int position) {
        super.bind(data, position);
        ((TextView) itemView).setText(data.apkName);
    }
}
