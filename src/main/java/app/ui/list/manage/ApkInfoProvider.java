/*
 * Shows a list of ApkInfoBean entries mixing two kinds of row, chosen by each bean's mType field.
 * Type 1 gets a letter row with its own layout and holder. Every other value, including 0, gets
 * the regular APK info row.
 */
package app.ui.list.manage;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import app.view.holder.ApkInfoHolder;
import app.view.holder.ApkLetterHolder;

import cn.jaldenex.R;
import cn.jaldenex.bean.common.ApkInfoBean;

public class ApkInfoProvider extends ListPageAdapter<ApkInfoBean> {

    @Override
    public int getItemViewType(int position) {
        // The row kind comes straight from the bean, so callers must set mType to 1 on entries
        // meant as letter rows.
        return items.get(position).mType;
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        // Layout and holder are picked by the same test, which keeps each holder paired with its
        // own layout.
        if (1 == viewType) {
            return R.layout.d2;
        }
        return R.layout.c2;
    }

    @Override
    public BaseViewHolder2<ApkInfoBean> getHolderForType(View view, int viewType) {
        if (1 == viewType) {
            return new ApkLetterHolder(view, this);
        }
        return new ApkInfoHolder(view, this);
    }
}
