/*
 * A GiftItemBean list view extended with callbacks for welfare types, a text message and an ad
 * list.
 */
package app.ui.gift;

import app.view.base.ListDataView;

import cn.jaldenex.bean.game.ad.AdItemBean;
import cn.jaldenex.bean.gift.GiftItemBean;
import cn.jaldenex.bean.gift.WelfareTypeBean;
import cn.jaldenex.bean.request.ArrayDataBean;

import java.util.List;

public interface GiftListCallback extends ListDataView<GiftItemBean> {

    void onWelfareTypesLoaded(List<WelfareTypeBean> types);

    void onGiftMessage(String message);

    void onAdListLoaded(ArrayDataBean<AdItemBean> ad);

    /**
     * Takes the same List<WelfareTypeBean> type as onWelfareTypesLoaded.
     */
    void onWelfareTypesUpdated(List<WelfareTypeBean> welfareTypes);
}
