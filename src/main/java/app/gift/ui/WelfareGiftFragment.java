/*
 * Lists all gifts filtered by a type code and a needed-score value, and passes gift actions to an
 * owned GiftItemController. A type click replaces the code and a type selection replaces the
 * score. Either one calls refresh, which runs onDetach2 and then loads page 1 with both filters.
 * Each lifecycle setter runs the base version first and then the controller's, so the controller
 * shares this screen's activity, handler and model. List updates from GiftItemManager come through
 * GiftListBaseFragment.
 */
package app.gift.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import app.gift.listener.WelfareTypeListener;
import app.net.request.gift.AllGiftsRequest;
import app.ui.gift.GiftListCallback;

import cn.jaldenex.bean.gift.GiftItemBean;
import cn.jaldenex.bean.gift.WelfareTypeBean;

import java.util.List;

public class WelfareGiftFragment extends GiftListBaseFragment<GiftListCallback, GiftItemBean> implements WelfareTypeListener {

    public GiftItemController mController = new GiftItemController();
    /**
     * This field is sent as the request type. It stays 0 until the first type click.
     */
    public int mTypeCode;
    /**
     * This field is sent as the needed score. It stays null until a type is selected.
     */
    public String mTypeScore;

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
        AllGiftsRequest request = new AllGiftsRequest();
        request.setNeedScore(this.mTypeScore);
        request.setType(this.mTypeCode);
        request.setPage(requestPage);
        postRequest(request, this.pageCallback);
    }

    public void refresh() {
        // onDetach2 runs before the reload, and the reload always starts again from page 1.
        onDetach2();
        loadPage(1);
    }

    @Override
    public List<GiftItemBean> getGiftList() {
        return this.model.getItems();
    }

    @Override
    public void onWelfareTypeClick(WelfareTypeBean welfareTypeBean) {
        // Only the type code changes here; the score filter from an earlier selection is kept.
        this.mTypeCode = welfareTypeBean.code;
        refresh();
    }

    @Override
    public void onWelfareTypeSelected(WelfareTypeBean welfareTypeBean) {
        // Only the score filter changes here; the type code from an earlier click is kept.
        this.mTypeScore = welfareTypeBean.typeScore;
        refresh();
    }

    public void onExchangeClick(GiftItemBean giftItemBean) {
        // The controller routes by gift.status: order dialog, claim or TaoGiftRequest.
        this.mController.dispatchGiftAction(giftItemBean);
    }

    public void onCheckExchange(GiftItemBean giftItemBean) {
        // This always opens the order dialog, whatever the gift's status.
        this.mController.checkAndExchange(giftItemBean);
    }

    @Override
    public void setModel(GiftListCallback iModelImp) {
        super.setModel(iModelImp);
        // The controller gets the same model, so its progress and dialogs match this list.
        this.mController.setModel(iModelImp);
    }

    @Override
    public void onPageCreated() {
        super.onPageCreated();
        // Page setup is forwarded to the controller after the base class's own.
        this.mController.onPageCreated();
    }
}
