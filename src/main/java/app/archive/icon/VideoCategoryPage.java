/*
 * Paged list model of video category info beans, with no behavior beyond the base class.
 */
package app.archive.icon;

import app.core.presenter.common.PagedListModel;
import app.ui.home.VideoCategoryCallback;

import cn.jaldenex.bean.video.VideoCategoryInfoBean;

public class VideoCategoryPage extends PagedListModel<VideoCategoryCallback, VideoCategoryInfoBean> {
}
