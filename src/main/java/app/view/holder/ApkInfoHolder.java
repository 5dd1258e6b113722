/*
 * Binds one installed-package entry to a list row. bind fills the icon, the label and a
 * version-and-size line from the ApkInfoBean, and sets a long press that opens the package detail
 * screen. A tap on the ob view uninstalls the package. ApkInfoViewBinder assigns the same view ids
 * the FindView fields name, so the two ways of wiring agree.
 */
package app.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.image.ApkManager;
import app.image.AppShareHelper;
import app.image.ImageLoader;
import app.navigation.PermissionNavigator;

import cn.jaldenex.R;
import cn.jaldenex.bean.common.ApkInfoBean;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import app.util.DeviceInfo;
import app.util.FileUtils;

public class ApkInfoHolder extends BaseViewHolder2<ApkInfoBean> {

    @FindView(R.id.qb)
    public ImageView iconView;
    @FindView(R.id.rb)
    public TextView nameView;
    @FindView(R.id.pb)
    public TextView detailView;

    public ApkInfoHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }


    /**
     * Uninstalls the bound item's package. It reads item at click time, so it acts on the bean
     * bound at that moment.
     */
    @ViewClick(R.id.ob)
    public void onUninstallClick(View view) {
        AppShareHelper.getInstance().uninstallApp(this.item.packageInfo.packageName);
    }

    @Override
    public void bind(final ApkInfoBean bean, int position) {
        super.bind(bean, position);
        // The icon is resolved by ApkManager from packageInfo before ImageLoader applies its
        // rounded default handling.
        ImageLoader.loadRoundedDefault(iconView, ApkManager.loadIcon(getContext(), bean.packageInfo));
        CharSequence label = ApkManager.getLabel(bean);
        nameView.setText(label);

        // The two parts are joined by " | ": the formatted versionName first, then mFileLength
        // passed through formatFileSize.
        detailView.setText(String.format("%s | %s",
                DeviceInfo.getInstance().formatVersion(bean.packageInfo.versionName),
                FileUtils.formatFileSize(bean.mFileLength)));
        itemView.setClickable(true);
        // A new listener replaces the old one on each bind and captures this bind's bean, so a
        // recycled row opens the detail for its current package.
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                PermissionNavigator.openPackageDetail(getContext(), bean.packageInfo);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

}
