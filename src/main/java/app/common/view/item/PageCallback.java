/*
 * PageChangeView plus an isReady query that implementers answer.
 */
package app.common.view.item;

import app.view.base.PageChangeView;

public interface PageCallback extends PageChangeView {

    boolean isReady();

}
