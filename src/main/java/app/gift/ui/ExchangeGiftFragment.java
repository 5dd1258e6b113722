/*
 * Pages the gift list for one game and hands gift actions to an owned GiftItemController. Each
 * lifecycle setter (restoreState, setActivity, setHandler, setModel, onPageCreated) runs the base
 * version first and then the controller's. This way the controller shares the fragment's activity,
 * handler and model. Exchange clicks from the view go through the controller, while list updates
 * arrive through the GiftListBaseFragment listener path.
 */
package app.gift.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import app.net.request.gift.GiftListRequest;
import app.ui.gift.GiftItemCallback;

import cn.jaldenex.bean.gift.GiftItemBean;

import java.util.List;

public class ExchangeGiftFragment extends GiftListBaseFragment<GiftItemCallback, GiftItemBean> {

    /**
     * The controller is created with the fragment and only gets its activity, handler and model
     * through the overrides below, so it must not be used before they run.
     */
    public GiftItemController mController = new GiftItemController();
    public String mTitle;

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        this.mController.restoreState(savedInstanceState);
    }

    @Override
    public void setActivity(Activity activity) {
        super.setActivity(activity);
        this.mController.setActivity(activity);
    }

    @Override
    public void setHandler(Handler handler) {
        super.setHandler(handler);
        this.mController.setHandler(handler);
    }

    @Override
    public void loadPage(int requestPage) {
        GiftListRequest request = new GiftListRequest();
        // mTitle is sent as the game id. Set it with setTitle before the first page loads, or
        // loadPage reads a null mTitle.
        request.setGameId(this.mTitle);
        request.setPage(requestPage);
        postRequest(request, this.pageCallback);
    }

    @Override
    public List<GiftItemBean> getGiftList() {
        // The base class searches this live item list to apply gift updates in place.
        return this.model.getItems();
    }

    /**
     * The controller chooses the action from gift.status: order dialog, claim or TaoGiftRequest.
     */
    public void onExchangeClick(GiftItemBean giftItemBean) {
        this.mController.dispatchGiftAction(giftItemBean);
    }

    /**
     * This skips the status routing and always opens the gift order dialog.
     */
    public void onCheckExchange(GiftItemBean giftItemBean) {
        this.mController.checkAndExchange(giftItemBean);
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    @Override
    public void setModel(GiftItemCallback iModelImp) {
        super.setModel(iModelImp);
        this.mController.setModel(iModelImp);
    }

    @Override
    public void onPageCreated() {
        super.onPageCreated();
        this.mController.onPageCreated();
    }
}
