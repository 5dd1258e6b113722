/*
 * A LocalPhotoBean list view that adds callbacks for selection, removal and icon updates, plus a
 * lookup that returns an int index for a path string.
 */
package app.ui.face;

import app.view.base.ListDataView;

import cn.jaldenex.bean.settings.LocalPhotoBean;
import cn.jaldenex.widget.icon.PictureLocalIcon;

public interface LocalPhotoCallback extends ListDataView<LocalPhotoBean> {

    void onPhotoSelected(LocalPhotoBean photo);

    int getPhotoIndex(String path);

    void onPhotoRemoved(LocalPhotoBean item);

    void onPhotoIconUpdated(int position, LocalPhotoBean item, PictureLocalIcon icon);
}
