package app.core.view.system;

import app.common.listener.MessageListener;
import app.view.base.ListDataView;

import cn.jaldenex.bean.common.ApkInfoBean;
import cn.jaldenex.widget.text.CustomLetterView;

/**
 * View side of the installed-package list (ApkListPage): the list, the sync and uninstall events it
 * reloads on, and the letter index it scrolls by.
 */
public interface SystemApkItem extends ListDataView<ApkInfoBean>, MessageListener, CustomLetterView.OnLetterChangeListener {
}
