/*
 * Declares no members of its own and only inherits the PageChangeView contract.
 */
package app.ui.face;

import app.view.base.PageChangeView;

public interface ConsumptionCallback extends PageChangeView {
}
