/*
 * Combines a ListDataView of ApkInfoBean with CustomLetterView's letter-change listener and
 * MessageListener, so one implementer handles the list, letter changes and messages.
 */
package app.common.view.system;

import app.common.listener.MessageListener;
import app.view.base.ListDataView;

import cn.jaldenex.bean.common.ApkInfoBean;
import cn.jaldenex.widget.text.CustomLetterView;

public interface ApkCallback extends ListDataView<ApkInfoBean>,
        CustomLetterView.OnLetterChangeListener, MessageListener {

}
