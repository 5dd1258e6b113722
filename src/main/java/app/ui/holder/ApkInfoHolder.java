/*
 * Shows one installed package as a list card and lets the user send feedback about it. bind reads
 * the icon, label and version from the bean's PackageInfo, loading the icon through the
 * application-wide PackageManager. onFeedbackClick later reads that PackageInfo again from the
 * holder's current item field, so a click reports whichever package was bound most recently.
 */
package app.ui.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ApkManager;
import app.ui.base.BaseViewHolder2;
import app.speed.page.InstalledApkListLoader;
import app.util.DeviceInfo;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.common.ApkInfoBean;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

/**
 * 应用信息卡片
 */
public class ApkInfoHolder extends BaseViewHolder2<ApkInfoBean> {

    @FindView(R.id.zk)
    public ImageView iconView;

    @FindView(R.id.Bk)
    public TextView nameText;

    @FindView(R.id.Ak)
    public TextView versionText;

    public ApkInfoHolder(View itemView, RecyclerView.Adapter<?> adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(ApkInfoBean bean, int position) {
        // The base bind runs before the views are filled; the feedback handler below works from
        // the item field, not from the bean passed here.
        super.bind(bean, position);
        Drawable icon = bean.packageInfo.applicationInfo.loadIcon(
                BoxApplication.instance.getPackageManager());
        CharSequence label = ApkManager.getLabel(bean);
        iconView.setImageDrawable(icon);
        nameText.setText(label);
        // The raw versionName is passed through DeviceInfo.formatVersion, so the card shows the
        // formatted form rather than the package's own string.
        versionText.setText(DeviceInfo.getInstance().formatVersion(bean.packageInfo.versionName));
    }

    @ViewClick(R.id.yk)
    public void onFeedbackClick(View view) {
        // The package fields are read when the click happens, so the feedback describes the
        // package this recycled holder shows at that moment.
        String packageName = item.packageInfo.packageName;
        String versionName = item.packageInfo.versionName;
        int versionCode = item.packageInfo.versionCode;
        // The CharSequence from getLabel is converted to a String before it goes to
        // submitFeedback.
        String label = ApkManager.getLabel(item).toString();
        new InstalledApkListLoader().submitFeedback(getContext(),
                packageName, versionName, versionCode, label);
    }
}
