/*
 * Marker type that adds nothing to the page-change view it extends.
 */
package app.view.base;

public interface PageListView extends PageChangeView {
}
