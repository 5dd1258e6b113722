/*
 * ListDataView specialised to DownloadFileBean elements, adding no members.
 */
package app.common.view.system;

import app.view.base.ListDataView;

import cn.jaldenex.network.download.DownloadFileBean;

public interface DownloadCallback extends ListDataView<DownloadFileBean> {
}
