/*
 * Shows ApkInfoBean entries mixed with section titles: each bean's mType field decides the row
 * type, and type 1 gets the title holder with manager_title_item, while every other value gets the
 * uninstall item holder and its layout.
 */
package cn.jaldenex.adapter.manager;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.manager.GameAppUninstallItemHolder;
import cn.jaldenex.adapter.holder.manager.GameAppUninstallTitleHolder;
import cn.jaldenex.bean.common.ApkInfoBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class GameAppUninstallAdapter extends BaseViewAdapter<ApkInfoBean> {

    @Override
    public BaseHolder<ApkInfoBean> createHolder(View convertView, int viewType) {
        // Any mType other than 1, including 0 or a negative number, falls through to the item row.
        if (1 == viewType) {
            return new GameAppUninstallTitleHolder(convertView, this);
        }
        return new GameAppUninstallItemHolder(convertView, this);
    }

    @Override
    public int getItemViewType(int position) {
        ApkInfoBean apkInfoBean = mBeans.get(position);
        return apkInfoBean.mType;
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        // Must match the test in createHolder so a title holder always sits on the title layout.
        if (1 == viewType) {
            return R.layout.manager_title_item;
        }
        return R.layout.game_app_uninstall_item;
    }
}
