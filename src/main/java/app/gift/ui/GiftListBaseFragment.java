/*
 * Base for gift list screens that stay in sync with GiftItemManager. The fragment registers as a
 * listener in onPageCreated and unregisters in clearCallbacks. Click, change and refresh
 * notifications all take the same path. They copy status, code and score into the list item with
 * the same giftInfo id, then call showEmpty only when one matched.
 */
package app.gift.ui;

import app.emoji.GiftItemManager;
import app.core.presenter.common.PagedListModel;
import app.gift.listener.GiftItemListener;
import app.view.base.ListDataView;

import cn.jaldenex.bean.gift.GiftItemBean;

import java.util.List;

public abstract class GiftListBaseFragment<IModelImp extends ListDataView, T> extends PagedListModel<IModelImp, T> implements GiftItemListener {

    /**
     * Subclasses return the live item list, so the updates below edit the shown items in place.
     */
    public abstract List<GiftItemBean> getGiftList();

    @Override
    public void clearCallbacks() {
        super.clearCallbacks();
        GiftItemManager.getInstance().removeListener(this);
    }

    @Override
    public void onGiftItemClick(GiftItemBean giftItemBean) {
        onGiftRefreshed(giftItemBean);
    }

    @Override
    public void onGiftChanged(GiftItemBean giftItemBean) {
        onGiftRefreshed(giftItemBean);
    }

    @Override
    public void onGiftRefreshed(GiftItemBean giftItemBean) {
        boolean isUpdate = false;
        for (GiftItemBean curGift : getGiftList()) {
            // Items are matched by giftInfo.id. Only the first match is updated, then the loop
            // stops.
            if (curGift.giftInfo.id != giftItemBean.giftInfo.id) {
                continue;
            }
            isUpdate = true;
            curGift.status = giftItemBean.status;
            curGift.code = giftItemBean.code;
            curGift.giftInfo.score = giftItemBean.giftInfo.score;
            break;
        }
        // A gift that isn't in this list returns early without touching the view.
        if (!isUpdate) {
            return;
        }
        showEmpty();
    }

    @Override
    public void onPageCreated() {
        super.onPageCreated();
        GiftItemManager.getInstance().addListener(this);
    }
}
