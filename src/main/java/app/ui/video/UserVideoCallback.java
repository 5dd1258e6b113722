/*
 * A ListDataView over UserVideoItemBean that serves as the base for both UserVideoActionListener
 * and GameInfoAndTagListCallback.
 */
package app.ui.video;

import app.view.base.ListDataView;

import cn.jaldenex.bean.user.UserVideoItemBean;

public interface UserVideoCallback extends ListDataView<UserVideoItemBean> {

}
