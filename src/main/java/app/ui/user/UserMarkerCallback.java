/*
 * Declares no members of its own; it joins BaseView, UserInfoListener and ParcelListener into one
 * type.
 */
package app.ui.user;

import app.common.listener.UserInfoListener;
import app.common.listener.upload.ParcelListener;
import app.view.BaseView;

public interface UserMarkerCallback extends BaseView, UserInfoListener, ParcelListener {

}
