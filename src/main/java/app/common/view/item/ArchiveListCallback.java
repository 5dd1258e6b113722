/*
 * ListDataView specialised to ArchiveListItem elements, with no methods of its own.
 */
package app.common.view.item;

import app.view.base.ListDataView;

import cn.jaldenex.bean.archive.ArchiveListItem;

public interface ArchiveListCallback extends ListDataView<ArchiveListItem> {
}
