/*
 * Gives every ApkInfoBean row the same layout and an ApkInfoHolder, ignoring the view type and
 * passing this adapter to each new holder.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import app.ui.holder.ApkInfoHolder;

import cn.jaldenex.R;
import cn.jaldenex.bean.common.ApkInfoBean;

public class ApkInfoItemFactory extends ListPageAdapter<ApkInfoBean> {

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.q5;
    }

    @Override
    public BaseViewHolder2<ApkInfoBean> getHolderForType(View itemView, int viewType) {
        return new ApkInfoHolder(itemView, this);
    }

}
