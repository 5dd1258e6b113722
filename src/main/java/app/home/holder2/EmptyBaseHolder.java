package app.home.holder2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;

import cn.jaldenex.bean.BaseBean;

/**
 * A plain view holder for BaseBean items that adds nothing to BaseViewHolder2 beyond passing its
 * constructor arguments through.
 */
public class EmptyBaseHolder extends BaseViewHolder2<BaseBean> {
    public EmptyBaseHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }
}
