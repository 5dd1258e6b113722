/*
 * Binds one game detail row that shows company info plus two optional text links that open web
 * pages. bind hands the game detail and the adapter's enabled flag to the company info view. It
 * then shows each link only when the config reports real-name auth and that link's URL is
 * non-empty. Both click handlers read URLs from the bean captured by the latest bind, so a
 * recycled holder opens the pages of the item it currently shows.
 */
package app.game.detail.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.message.ConfigManager;
import app.navigation.WebPageNavigator;
import app.ui.adapter2.GameDetailItem;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.bean.game.detail.GameDetailItemBean;
import cn.jaldenex.widget.game.detail.GameDetailCompanyInfoView;

import ken.android.view.FindView;

public class GameDetailCompanyHolder extends GameDetailItemHolder {

    /**
     * Opens the default permission description page when tapped, titled with a string resource;
     * bind hides it whenever it finds no URL for it.
     */
    @FindView(R.id.Cf)
    public TextView permissionDescView;
    @FindView(R.id.xf)
    public TextView privacyPolicyView;
    @FindView(R.id.wf)
    public GameDetailCompanyInfoView companyInfoView;

    /**
     * Assigned once in the constructor; bind reads its enabled flag on every call.
     */
    public GameDetailItem detailAdapter;

    public GameDetailCompanyHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        // This cast throws ClassCastException unless the adapter is a GameDetailItem; bind
        // reads its enabled flag.
        detailAdapter = (GameDetailItem) adapter;
    }

    @Override
    public void bind(final GameDetailItemBean bean, int position) {
        companyInfoView.setDetail(bean.gameDetailBean, detailAdapter.enabled);
        // Both links stay hidden when real-name auth is off, whatever the URLs hold. Example: auth
        // on, permission URL empty and privacy URL set gives permission GONE and privacy VISIBLE.
        if (ConfigManager.getInstance().hasRealNameAuth()) {
            GameDetailBean gameDetailBean = bean.gameDetailBean;
            if (gameDetailBean != null) {
                permissionDescView.setVisibility(TextUtils.isEmpty(gameDetailBean.defaultPermissionDescUrl) ? View.GONE : View.VISIBLE);
                privacyPolicyView.setVisibility(TextUtils.isEmpty(bean.gameDetailBean.defaultPrivacyPolicyUrl) ? View.GONE : View.VISIBLE);
            } else {
                permissionDescView.setVisibility(View.GONE);
                privacyPolicyView.setVisibility(View.GONE);
            }
        } else {
            permissionDescView.setVisibility(View.GONE);
            privacyPolicyView.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind so each one captures the current bean; a null
        // gameDetailBean at click time makes the tap do nothing.
        permissionDescView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.gameDetailBean != null) {
                    WebPageNavigator.openUrl(
                            getContext(),
                            bean.gameDetailBean.defaultPermissionDescUrl,
                            getStringById(R.string.Jg)
                    );
                }
            }
        });
        privacyPolicyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.gameDetailBean != null) {
                    WebPageNavigator.openUrl(
                            getContext(),
                            bean.gameDetailBean.defaultPrivacyPolicyUrl,
                            getStringById(R.string.zg)
                    );
                }
            }
        });
    }
}
