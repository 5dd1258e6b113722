/*
 * Interface that extends PageChangeView and adds no members of its own.
 */
package app.common.view.system;

import app.view.base.PageChangeView;

public interface PageViewCallback extends PageChangeView {
}
