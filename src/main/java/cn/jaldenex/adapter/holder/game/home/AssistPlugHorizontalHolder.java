/*
 * Binds one assist-plugin card: a rounded icon with an optional ad badge, the name, and a speed
 * button driven by an item bean derived from the card. The card bean is converted to an
 * AssistPlugSpeedBean, its package name is replaced with the host app's own, and the result is
 * wrapped in a GameSpeedItemBean for the button. The same converted bean supplies the ids used
 * when the card itself is clicked.
 */
package cn.jaldenex.adapter.holder.game.home;

import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.home.AssistPlugItemBean;
import cn.jaldenex.bean.game.speed.GameSpeedCCBean;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.game.speed.GameSpeedLayoutBtn;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

import core.common.util.ImageLoader;
import core.common.util.router.ActionRouter;
import core.common.util.PackageHelper;

public class AssistPlugHorizontalHolder extends BaseHolder<AssistPlugItemBean> {

    @FindView(R.id.UF)
    public GameIconLayout iconLayout;
    @FindView(R.id.VF)
    public TextView nameView;
    @FindView(R.id.WF)
    public GameSpeedLayoutBtn speedButton;

    public AssistPlugHorizontalHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    // True when the package is missing or installed with another version code
    private boolean needInstall(String packageName, int versionCode) {
        // If isInstalled reports true but no PackageInfo comes back, the version falls to -1 and
        // the result is still true unless versionCode is -1; installed 5 against wanted 5 gives
        // false.
        boolean installed = PackageHelper.isInstalled(getContext(), packageName);
        PackageInfo packageInfo = PackageHelper.getPackageInfo(getContext(), packageName);
        int installedVersionCode = packageInfo != null ? packageInfo.versionCode : -1;
        return !installed || installedVersionCode != versionCode;
    }

    @Override
    public void bindData(AssistPlugItemBean itemBean, int position) {
        super.bindData(itemBean, position);
        // Stores the adapter position on the row view, so code that is handed only the view can
        // recover it.
        itemView.setTag(position);

        ImageLoader.loadRounded(iconLayout.getIconView(), itemBean.icon, 11);
        iconLayout.setShowAd(itemBean.isShowAdFlag());

        nameView.setText(itemBean.name);

        GameSpeedCCBean.AssistPlugSpeedBean assistPlugSpeedBean = GameSpeedCCBean.AssistPlugSpeedBean.buildBean(itemBean);
        // Replaces the package name on the built bean with this app's package name, so that value
        // is in place when buildItemBean receives the bean.
        assistPlugSpeedBean.packageName = getContext().getPackageName();

        GameSpeedItemBean gameSpeedItemBean = GameSpeedItemBean.buildItemBean(assistPlugSpeedBean);
        speedButton.setItemBean(gameSpeedItemBean);
        speedButton.setStatInfo("game_recommend", "\u8f85\u52a9\u5de5\u5177");

        // assistId is a number on the bean and is turned into a string for the router, while
        // gameId is passed as is.
        itemView.setOnClickListener(v -> ActionRouter.openAssistPlug(getContext(),
                true, String.valueOf(assistPlugSpeedBean.assistId),
                assistPlugSpeedBean.gameId,
                false, false));
    }
}
