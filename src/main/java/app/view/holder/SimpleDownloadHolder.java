/*
 * Shows a download's apkName in a bare text row. bind casts itemView to TextView, so the row's
 * root must be a TextView or bind throws ClassCastException.
 */
package app.view.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;

import cn.jaldenex.network.download.DownloadFileBean;

public class SimpleDownloadHolder extends BaseViewHolder2<DownloadFileBean> {


    public SimpleDownloadHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(DownloadFileBean bean, int position) {
        super.bind(bean, position);
        TextView textView = (TextView) itemView;
        textView.setText(bean.apkName);
    }

}
