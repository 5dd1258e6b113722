/*
 * Binds GenericCallback to GiftItemBean and adds BaseView, without declaring anything new.
 */
package app.ui.gift;

import app.view.BaseView;

import cn.jaldenex.bean.gift.GiftItemBean;

public interface GiftCallback extends GenericCallback<GiftItemBean>, BaseView {

}
