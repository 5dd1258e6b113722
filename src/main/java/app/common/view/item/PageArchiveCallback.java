/*
 * Joins PageChangeView and ArchivePageListener into one type without adding members.
 */
package app.common.view.item;

import app.view.base.PageChangeView;

import app.common.listener.bean.ArchivePageListener;

public interface PageArchiveCallback extends PageChangeView, ArchivePageListener {
}
