/*
 * Binds one installed-app row in the uninstall list: the icon and name come from the package, plus
 * a line with the formatted version and file size joined by " | ". A long press on the row starts
 * uninstalling that package. The copy button puts the package name on the clipboard.
 */
package cn.jaldenex.adapter.holder.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import shared.common.utils.FileSizeUtil;
import shared.common.utils.VersionUtil;

import cn.jaldenex.R;
import cn.jaldenex.bean.common.ApkInfoBean;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import support.core.util.ClipboardHelper;
import support.core.util.ImageLoader;
import support.core.util.PackageHelper;
import support.core.util.helper.PermissionHelper;

public class GameAppUninstallItemHolder extends BaseHolder<ApkInfoBean> {

    @FindView(R.id.N9)
    public ImageView icon;
    @FindView(R.id.O9)
    public TextView nameText;
    @FindView(R.id.M9)
    public TextView sizeText;

    public GameAppUninstallItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @ViewClick(R.id.tv_copy)
    public void onUninstallClick(View v) {
        // Reads the bean bound at click time, so it copies the current row's package name.
        ClipboardHelper.getInstance().copy(data.packageInfo.packageName);
    }

    @Override
    public void bind(final ApkInfoBean bean, int position) {
        super.bind(bean, position);
        ImageLoader.displayImage(icon, PackageHelper.getAppIcon(getContext(), bean.packageInfo));
        CharSequence appName = PackageHelper.getAppName(bean);
        nameText.setText(appName);
        // The raw versionName goes through VersionUtil before being joined with the formatted file
        // size.
        VersionUtil versionUtil = VersionUtil.prepare();
        sizeText.setText(String.format("%s | %s",  versionUtil.formatVersion(bean.packageInfo.versionName), FileSizeUtil.formatSize(bean.mFileLength)));
        itemView.setClickable(true);
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Uses the bean captured at bind time for this row.
                PermissionHelper.uninstallApp(getContext(), bean.packageInfo);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }
}
