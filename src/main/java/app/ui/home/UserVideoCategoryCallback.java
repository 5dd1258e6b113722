/*
 * A UserVideoItemBean list view that also receives lists of VideoCategoryInfoBean, a boolean
 * refresh outcome, and the int position of a selected category.
 */
package app.ui.home;

import app.view.base.ListDataView;

import cn.jaldenex.bean.user.UserVideoItemBean;
import cn.jaldenex.bean.video.VideoCategoryInfoBean;

import java.util.List;

public interface UserVideoCategoryCallback extends ListDataView<UserVideoItemBean> {

    void onUserCategoriesLoaded(List<VideoCategoryInfoBean> categories);

    void onUserCategoriesRefresh(boolean success);

    void onUserCategorySelected(int position);
}
