package app.core.view.system;

import app.view.base.ListDataView;

import cn.jaldenex.network.download.DownloadFileBean;

/**
 * View side of the download list (DownloadListPage); it adds nothing to ListDataView.
 */
public interface SystemDownloadItem extends ListDataView<DownloadFileBean> {
}
