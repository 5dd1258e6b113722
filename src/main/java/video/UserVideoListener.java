/*
 * Delivers a selected user video item together with its position.
 */
package video;

import cn.jaldenex.bean.user.UserVideoItemBean;

public interface UserVideoListener {
    void onVideoSelected(int position, UserVideoItemBean userVideoItemBean);
}
