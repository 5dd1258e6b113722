/*
 * Declares no members of its own and only inherits the BaseView contract unchanged.
 */
package app.ui.face;

import app.view.BaseView;

public interface GenericCallbackSub extends BaseView {
}
