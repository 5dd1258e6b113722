/*
 * A plain view holder for BaseBean items that adds nothing to BaseViewHolder2 beyond passing its
 * constructor arguments through.
 */
package app.home.holder2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;

import cn.jaldenex.bean.BaseBean;

public class BaseBeanHolder extends BaseViewHolder2<BaseBean> {
    public BaseBeanHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }
}
