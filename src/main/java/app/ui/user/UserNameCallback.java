/*
 * A BaseView and EmptyMarker that adds a callback for a changed name and a callback for an error
 * code string.
 */
package app.ui.user;

import app.common.listener.upload.EmptyMarker;
import app.view.BaseView;

public interface UserNameCallback extends BaseView, EmptyMarker {

    void onUserNameChanged(String name);

    void onUserNameError(String errorCode);
}
