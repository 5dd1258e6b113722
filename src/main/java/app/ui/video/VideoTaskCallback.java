/*
 * Declares no members of its own; it joins a UserVideoItemBean list view with SurfaceIdProvider.
 */
package app.ui.video;

import app.player.model.SurfaceIdProvider;
import app.view.base.ListDataView;

import cn.jaldenex.bean.user.UserVideoItemBean;

public interface VideoTaskCallback extends ListDataView<UserVideoItemBean>, SurfaceIdProvider {
}
