/*
 * Declares no members of its own and only inherits the PageChangeView contract.
 */
package app.ui.speed;

import app.view.base.PageChangeView;

public interface GameTagCallbackBase extends PageChangeView {
}
