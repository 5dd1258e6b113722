/*
 * Binds one assist-plugin entry: its icon, ad flag and name, plus an action button driven by a
 * speed item built from the entry. The plugin bean becomes an AssistPlugSpeedBean, which is
 * wrapped in a GameSpeedItemBean and handed to the button. That same speed bean supplies the ids a
 * row click uses to open the speed page.
 */
package app.home.holder2;

import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ApkManager;
import app.image.ImageLoader;
import app.navigation.IntentNavigator;
import app.ui.base.BaseViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.home.AssistPlugItemBean;
import cn.jaldenex.bean.game.speed.GameSpeedCCBean;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.game.speed.GameSpeedLayoutBtn;

import ken.android.view.FindView;

public class AssistPlugItemHolder extends BaseViewHolder2<AssistPlugItemBean> {

    @FindView(R.id.rv)
    public GameIconLayout iconLayout;
    @FindView(R.id.sv)
    public TextView titleView;
    @FindView(R.id.tv)
    public GameSpeedLayoutBtn actionButton;

    public AssistPlugItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    // True when the package is not installed or its installed version code differs.
    private boolean needsUpdate(String pkg, int versionCode) {
        boolean installed = ApkManager.isPackageInstalled(getContext(), pkg);
        PackageInfo info = ApkManager.getPackageInfoOrNull(getContext(), pkg);
        // A missing PackageInfo gives -1, so the check below reports a mismatch unless the
        // expected version code is also -1.
        int currentVer = info != null ? info.versionCode : -1;
        // Example: installed at version 5 with versionCode 5 gives false; versionCode 6 gives
        // true; not installed gives true whatever the version.
        return !installed || currentVer != versionCode;
    }

    @Override
    public void bind(AssistPlugItemBean bean, int dataIndex) {
        super.bind(bean, dataIndex);

        // The row's position is stored in the view's tag, so code holding only the view can read
        // it back.
        itemView.setTag(dataIndex);

        ImageLoader.loadRoundedCorners(iconLayout.getIconView(), bean.icon, 11);
        iconLayout.setTopLeftIconVisible(bean.isShowAdFlag());
        titleView.setText(bean.name);

        GameSpeedCCBean.AssistPlugSpeedBean assistSpeedBean = GameSpeedCCBean.AssistPlugSpeedBean.buildBean(bean);
        // The package name is overwritten with the host app's own package name from the Context,
        // replacing whatever buildBean set.
        assistSpeedBean.packageName = this.getContext().getPackageName();
        GameSpeedItemBean speedItem = GameSpeedItemBean.buildItemBean(assistSpeedBean);
        actionButton.bindItem(speedItem);
        actionButton.setStatsInfo("game_recommend", "辅助工具");
        // The lambda captures assistSpeedBean from this bind, so each rebind installs a listener
        // for the item now shown.
        itemView.setOnClickListener(v -> {
            IntentNavigator.openSpeedPage(getContext(), true,
                    String.valueOf(assistSpeedBean.assistId),
                    assistSpeedBean.gameId,
                    false, false);
        });
    }
}
