/*
 * Combines a ListDataView of CommentItemBean with ArchiveListener and ArchiveBeanListener, so one
 * implementer receives comment list data and both listeners' callbacks.
 */
package app.common.view.item;

import app.view.base.ListDataView;

import archive.ArchiveListener;

import app.main.listener.archive.ArchiveBeanListener;

import cn.jaldenex.bean.game.comment.CommentItemBean;

public interface CommentCallback extends ListDataView<CommentItemBean>, ArchiveListener, ArchiveBeanListener {

}
