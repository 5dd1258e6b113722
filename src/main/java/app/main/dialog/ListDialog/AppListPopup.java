/*
 * Shows one tappable row per ApkInfoBean and reports the package name of the tapped app. The list
 * and the callback are set through chained setters. bindViews then reads apkList once, so a list
 * set after it adds no rows. A null list dismisses the dialog at once, while an empty list leaves
 * it open with no rows.
 */
package app.main.dialog.ListDialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.BaseDialog;
import app.image.ApkManager;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.common.ApkInfoBean;

import java.util.List;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import app.util.ViewUtils;

public class AppListPopup extends BaseDialog {

    @FindView(R.id.z6)
    public ViewGroup contentLayout;

    /**
     * Optional; with no callback set, a row tap only dismisses.
     */
    public AppSelectListener callback;

    public List<ApkInfoBean> apkList = null;

    public AppListPopup(Context context) {
        super(context);
    }

    @ViewClick(R.id.y6)
    public void onCancelClick() {
        dismiss();
    }

    public AppListPopup setCallback(AppSelectListener callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.P0;
    }

    @Override
    public void bindViews(View view) {

        if (apkList != null) {
            for (ApkInfoBean apkInfo : apkList) {
                View itemView = ViewUtils.inflateView(context, R.layout.M0);
                ImageView icon = itemView.findViewById(R.id.r6);
                TextView name = itemView.findViewById(R.id.s6);

                // The icon comes from the application-wide package manager and the label from
                // ApkManager, loaded again for each row.
                Drawable drawable = apkInfo.packageInfo.applicationInfo.loadIcon(BoxApplication.instance.getPackageManager());
                CharSequence label = ApkManager.getLabel(apkInfo);

                icon.setImageDrawable(drawable);
                name.setText(label);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The package name is reported first and the dialog then dismisses,
                        // whether or not a callback is set.
                        if (callback != null) {
                            callback.onSelect(apkInfo.packageInfo.packageName);
                        }
                        dismiss();
                    }
                });
                contentLayout.addView(itemView);
            }
        } else {
            dismiss();
        }
    }

    public AppListPopup setApkList(List<ApkInfoBean> apkList) {
        this.apkList = apkList;
        return this;
    }

    public interface AppSelectListener {
        void onSelect(String packageName);
    }
}
