/*
 * Interface that extends BaseView and adds no members of its own.
 */
package app.common.view.user;

import app.view.BaseView;

public interface UserView extends BaseView {
}
