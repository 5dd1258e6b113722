/*
 * Interface that extends BaseView and declares no methods of its own.
 */
package app.common.view.ext;

import app.view.BaseView;

public interface ExtendedView extends BaseView {
}
