package app.media.pick;

import app.core.presenter.common.PagedListModel;
import app.view.base.ListDataView;

import cn.jaldenex.bean.settings.LocalPhotoBean;

/**
 * <p>文件描述：本地相册目录选择页面数据处理类<p>
 */
public class LocalPhotoSubPage extends PagedListModel<ListDataView, LocalPhotoBean> {

}
