/*
 * Toolbar page driven by a GiftDetailFragment presenter that reports gift changes and refreshes
 * through GiftCallback; it also supplies its page name to the base class.
 */
package case_.try_.while_.welfare;

import app.ui.gift.GiftCallback;
import app.gift.ui.GiftDetailFragment;
import app.ui.page.BaseToolbarFragment;

import cn.jaldenex.bean.gift.GiftItemBean;

public class GiftInfoDetailFragment extends     BaseToolbarFragment<GiftDetailFragment> implements GiftCallback{

    @Override
    public void onGiftChanged(GiftItemBean giftItemBean) {

    }

    @Override
    public void onGiftRefreshed(GiftItemBean giftItemBean) {

    }

    @Override
    public String getPageName() {
        return "GiftInfoDetailFragment";
    }
}
