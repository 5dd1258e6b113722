/*
 * Pager view contract that receives the result of a publisher request, whose response wraps an
 * array of ad items, through separate success and error callbacks.
 */
package cn.jaldenex.model.game.category;

import cn.jaldenex.bean.game.ad.AdItemBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.model.pager.IViewPagerModel;

public interface GamePublisherPagerModel extends IViewPagerModel {

    void onPublisherSuccess(EntityResponseBean<ArrayDataBean<AdItemBean>> entityResponseBean);

    void onPublisherError(EntityResponseBean<ArrayDataBean<AdItemBean>> entityResponseBean);
}
