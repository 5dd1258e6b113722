/*
 * Declares no members of its own; it joins an ApkInfoBean list view with MessageListener.
 */
package app.ui.speed;

import app.common.listener.MessageListener;
import app.view.base.ListDataView;

import cn.jaldenex.bean.common.ApkInfoBean;

public interface ApkInfoCallback extends ListDataView<ApkInfoBean>, MessageListener {

}
