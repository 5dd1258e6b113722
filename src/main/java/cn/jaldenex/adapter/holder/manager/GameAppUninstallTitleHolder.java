/*
 * Shows a letter header in the uninstall list by setting the bean's letter on the row view itself.
 * The cast throws ClassCastException if the row's root view is not a TextView.
 */
package cn.jaldenex.adapter.holder.manager;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.bean.common.ApkInfoBean;
import cn.jaldenex.widget.recycler.BaseHolder;

public class GameAppUninstallTitleHolder extends BaseHolder<ApkInfoBean> {

    public GameAppUninstallTitleHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(ApkInfoBean bean, int position) {
        super.bind(bean, position);
        ((TextView) itemView).setText(bean.letter);
    }
}
