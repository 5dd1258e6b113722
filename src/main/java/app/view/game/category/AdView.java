/*
 * Page-change view that receives ad list responses wrapping an ArrayDataBean of AdItemBean;
 * success and error arrive through separate methods with the same response type.
 */
package app.view.game.category;

import app.view.base.PageChangeView;

import cn.jaldenex.bean.game.ad.AdItemBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

public interface AdView extends PageChangeView {
    void onAdList(EntityResponseBean<ArrayDataBean<AdItemBean>> responseBean);

    void onAdError(EntityResponseBean<ArrayDataBean<AdItemBean>> responseBean);
}
