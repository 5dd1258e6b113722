/*
 * A row showing one installed app: its icon loaded through the system package manager, its display
 * name from PackageHelper, and its version name after formatting. The share click takes the
 * package name, version name, version code and app name from the bound bean and passes them to
 * ShareHelper.
 */
package cn.jaldenex.adapter.holder.game;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.common.util.VersionUtil;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.common.ApkInfoBean;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import app.core.util.PackageHelper;
import app.core.feedback.report.request.ShareHelper;

public class GameSpeedTellUsItemHolder extends BaseHolder<ApkInfoBean> {

    @FindView(R.id.Vi)
    public ImageView appIcon;

    @FindView(R.id.Xi)
    public TextView appNameText;

    @FindView(R.id.Wi)
    public TextView versionText;

    public GameSpeedTellUsItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(ApkInfoBean infoBean, int position) {
        super.bindData(infoBean, position);
        // loadIcon runs on the calling thread through the application's PackageManager on each
        // bind.
        Drawable icon = infoBean.packageInfo.applicationInfo.loadIcon(BoxApplication.instance.getPackageManager());
        CharSequence appName = PackageHelper.getAppName(infoBean);
        appIcon.setImageDrawable(icon);
        appNameText.setText(appName);
        // init is called on every bind, before format is used.
        VersionUtil.init();
        versionText.setText(VersionUtil.format(infoBean.packageInfo.versionName));
    }

    /**
     * Reads data, the bean from the most recent bind. versionCode is PackageInfo's int version
     * code.
     */
    @ViewClick(value = 2131297326)
    public void onShareClick(View v) {
        String pkgName = data.packageInfo.packageName;
        String versionName = data.packageInfo.versionName;
        int versionCode = data.packageInfo.versionCode;
        String appName = PackageHelper.getAppName(data).toString();
        new ShareHelper().share(getContext(), pkgName, versionName, versionCode, appName);
    }
}
