/*
 * Shows a game's company info in a detail row, plus optional permission and privacy policy links.
 * The company view gets the game detail and the adapter's compact flag. Each link is shown only
 * when the app config enables the policy and the bean carries a non-empty URL for it. Tapping a
 * link opens that URL in a web page titled with a string resource.
 */
package cn.jaldenex.adapter.holder.game.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.adapter.game.GameDetailInfoAdapter;
import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.bean.game.detail.GameDetailItemBean;
import cn.jaldenex.widget.game.detail.GameDetailCompanyInfoView;

import ken.android.view.FindView;

import core.common.util.route.WebPageLauncher;
import core.common.util.config.AppConfig;

/**
 * 游戏详情公司简介数据项
 */
public class GameDetailInfoCompanyHolder extends GameDetailBaseItemHolder {

    /**
     * 公司信息
     */
    @FindView(R.id.Sd)
    public GameDetailCompanyInfoView companyInfoView;
    /**
     * 隐私权限
     */
    @FindView(R.id.Yd)
    public TextView permissionView;
    /**
     * 隐私协议
     */
    @FindView(R.id.Td)
    public TextView privacyView;

    /**
     * The adapter handed to the constructor, cast so its compact flag can be read; passing any
     * other adapter type throws ClassCastException there.
     */
    public GameDetailInfoAdapter adapter;

    public GameDetailInfoCompanyHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        this.adapter = (GameDetailInfoAdapter) adapter;
    }

    @Override
    public void bindData(GameDetailItemBean bean, int position) {
        // 设置数据
        companyInfoView.setData(bean.gameDetailBean, adapter.compact);
        // Both links stay hidden when the policy is off or the detail bean is null, whatever the
        // URLs hold.
        boolean enablePolicy = AppConfig.getInstance().isPolicyEnabled();
        if (enablePolicy && bean.gameDetailBean != null) {
            permissionView.setVisibility(TextUtils.isEmpty(bean.gameDetailBean.defaultPermissionDescUrl) ? View.GONE : View.VISIBLE);
            privacyView.setVisibility(TextUtils.isEmpty(bean.gameDetailBean.defaultPrivacyPolicyUrl) ? View.GONE : View.VISIBLE);
        } else {
            permissionView.setVisibility(View.GONE);
            privacyView.setVisibility(View.GONE);
        }

        // Listeners are set even on hidden links; the null check inside guards a bean that was
        // bound with no detail.
        permissionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.gameDetailBean != null) {
                    WebPageLauncher.openPage(getContext(), bean.gameDetailBean.defaultPermissionDescUrl, getString(R.string.sc));
                }
            }
        });

        privacyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.gameDetailBean != null) {
                    WebPageLauncher.openPage(getContext(), bean.gameDetailBean.defaultPrivacyPolicyUrl, getString(R.string.ic));
                }
            }
        });
    }
}
