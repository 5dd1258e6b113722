/*
 * Has the same category callback shape as UserVideoCategoryCallback, except that the list view
 * itself holds VideoCategoryInfoBean items.
 */
package app.ui.home;

import app.view.base.ListDataView;

import cn.jaldenex.bean.video.VideoCategoryInfoBean;

import java.util.List;

public interface VideoCategoryCallback extends ListDataView<VideoCategoryInfoBean> {


    void onCategoriesLoaded(List<VideoCategoryInfoBean> categories);

    void onCategoriesRefresh(boolean success);


    void onCategorySelected(int position);
}
