/*
 * Has the same shape as ApkInfoCallback: an ApkInfoBean list view plus MessageListener, with no
 * members of its own.
 */
package app.ui.speed;

import app.common.listener.MessageListener;
import app.view.base.ListDataView;

import cn.jaldenex.bean.common.ApkInfoBean;

public interface ApkInfoTagCallback extends ListDataView<ApkInfoBean>, MessageListener {

}
