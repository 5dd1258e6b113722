package app.box.view.lifecycle;

import app.view.BaseView;

/**
 * View side of the splash page's presenter (PolicyCheckPage); it adds no methods to BaseView.
 */
public interface PageLifecycle extends BaseView {
}
