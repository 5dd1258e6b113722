/*
 * Shows the user's gifts as a linear list built by GiftItemProvider, with the menu enabled and the
 * toolbar layout reset once the content view is created.
 */
package app.ui.user2;

import android.view.View;

import app.ui.base.ListPageAdapter;
import app.ui.adapter.gift.GiftItemProvider;
import app.ui.user.GiftItemTagCallback;
import app.emoji.ToolbarScrollHelper;
import ui.account.GiftListFragment;
import app.tracking.events.GiftBagEvents;
import app.ui.page.LinearListFragment;

import cn.jaldenex.bean.gift.GiftItemBean;

public class GiftFragment
    extends LinearListFragment<GiftListFragment,GiftItemBean>
    implements GiftItemTagCallback {

    @Override
    public boolean isMenuEnabled() {
        return true;
    }

    @Override
    public ListPageAdapter<GiftItemBean> createAdapter() {
        return new GiftItemProvider();
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        ToolbarScrollHelper.resetLayout(toolbar);
        showEmptyOrContent();
    }

    @Override
    public void onEditAction() {
        GiftBagEvents.trackSearchGame();
    }

    @Override
    public void onDeleteAction() {
        GiftBagEvents.trackDownloadManage();
    }

    @Override
    public String getPageName() {
        return "UserGiftFragment";
    }
}
