/*
 * Hosts gift detail under a title bar, bound to GiftDetailPresenter through the GiftInfoView
 * callbacks, and reports its fragment name.
 */
package cn.jaldenex.fragment.gift;

import cn.jaldenex.bean.gift.GiftItemBean;
import cn.jaldenex.fragment.base.TitleFragment;

import app.core.view.gift.GiftInfoView;
import app.core.presenter.gift.GiftDetailPresenter;

/**
 * 礼包详情Fragment
 */
public class GiftInfoDetailFragment extends TitleFragment<GiftDetailPresenter> implements GiftInfoView {

    @Override
    public void onGiftLoaded(GiftItemBean gift) {

    }

    @Override
    public void onGiftUpdated(GiftItemBean gift) {

    }

    @Override
    public String getFragmentName() {
        return "GiftInfoDetailFragment";
    }
}
