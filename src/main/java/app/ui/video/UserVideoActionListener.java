/*
 * Extends the UserVideoItemBean list callback with a refresh signal and four per-item callbacks,
 * each of which passes the item with an int.
 */
package app.ui.video;

import cn.jaldenex.bean.user.UserVideoItemBean;

public interface UserVideoActionListener extends UserVideoCallback {

    void onVideoListRefresh();

    void onVideoSelected(UserVideoItemBean item, int property);

    void onVideoDeleted(UserVideoItemBean item, int property);

    void onVideoPlayed(UserVideoItemBean item, int property);

    /**
     * Unlike the other per-item callbacks, this one also passes a play flag.
     */
    void onVideoStatusChanged(UserVideoItemBean item, int property, boolean play);
}
