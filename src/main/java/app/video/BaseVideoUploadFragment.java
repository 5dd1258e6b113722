/*
 * Base list model for a user's videos that adds deletion and upload start. deleteVideo sends a
 * pending local upload (a VideoUploadItemBean) to UploadVideoFileService for deletion, and any
 * other item to the server through DeleteVideoRequest. Only a successful server delete calls
 * onDeleteSuccess, which does nothing here and is meant for subclasses to override.
 */
package app.video;

import app.core.net.api.video.DeleteVideoRequest;
import app.net.request.callback.CallbackDispatcher;
import app.core.presenter.common.PagedListModel;
import app.ui.video.UserVideoCallback;
import app.util.ToastUtils;

import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.UserVideoItemBean;
import cn.jaldenex.bean.video.VideoUploadItemBean;
import cn.jaldenex.services.UploadVideoFileService;

public abstract class BaseVideoUploadFragment<Model extends UserVideoCallback> extends PagedListModel<Model, UserVideoItemBean> {

    /**
     * 删除视频
     *
     * @param userVideoItemBean bean
     */
    public final void deleteVideo(final UserVideoItemBean userVideoItemBean) {
        if (userVideoItemBean == null) {
            return;
        }
        // Pending local uploads are deleted by the upload service, and onDeleteSuccess is not
        // called for them.
        if (userVideoItemBean instanceof VideoUploadItemBean) {
            UploadVideoFileService.startDelete((VideoUploadItemBean) userVideoItemBean);
            return;
        }

        DeleteVideoRequest request = new DeleteVideoRequest();
        request.setId(userVideoItemBean.id);
        request.setListener(new CallbackDispatcher<String>() {
            @Override
            public void onSuccess(EntityResponseBean<String> entityResponseBean) {
                onDeleteSuccess(userVideoItemBean);
            }

            @Override
            public void onFailure(EntityResponseBean<String> entityResponseBean) {
                // On failure the server's message is shown as a long toast and nothing else
                // changes.
                ToastUtils.getInstance().showLongImmediate(entityResponseBean.msg);
            }
        });
        request.execute();
    }

    public void uploadVideo(UserVideoItemBean userVideoItemBean) {
        // Only VideoUploadItemBean items may be passed here, since the cast throws
        // ClassCastException for any other type.
        UploadVideoFileService.startUploadItem((VideoUploadItemBean) userVideoItemBean);
    }

    public void onDeleteSuccess(UserVideoItemBean userVideoItemBean) {

    }

}
