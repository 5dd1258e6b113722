/*
 * Declares no members of its own; like HomeSubCallback, it only inherits PageChangeView.
 */
package app.ui.home;

import app.view.base.PageChangeView;

public interface HomeTabCallback extends PageChangeView {
}
