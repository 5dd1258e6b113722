/*
 * A BaseView that receives one callback carrying a response entity, which wraps an array of
 * FaceItemBean.
 */
package app.ui.face;

import app.view.BaseView;

import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.settings.FaceItemBean;

public interface FaceListCallback extends BaseView {

    void onFaceListLoaded(EntityResponseBean<ArrayDataBean<FaceItemBean>> bean);
}
