/*
 * Builds three kinds of requests and passes each with a callback to the inherited
 * addSelectableItem. The first two return results to the caller's CallbackDispatcher, while
 * uploadWithSpeedLog supplies its own callback. That callback shows a toast and, only on success,
 * calls model.onToggleComplete.
 */
package app.media.pick;

import app.core.net.api.game.feedback.FeedbackSubmitRequest;
import app.net.request.home.GpmListRequest;
import app.request.user.ApplyAccountDestroy;
import app.net.request.PagedRequest;
import app.net.request.callback.CallbackDispatcher;
import app.core.presenter.base.MediaPickPresenter;
import app.tracking.events.ShareHelper;
import app.ui.face.ToggleCallback;

import cn.jaldenex.bean.game.home.AssistPlugItemBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import app.util.ToastUtils;

public class VideoUploadPage extends MediaPickPresenter<ToggleCallback> {

    public void uploadText(CallbackDispatcher<String> uploadListener) {
        ApplyAccountDestroy request = new ApplyAccountDestroy();
        // The request goes out with no fields set, and the caller's listener gets the String
        // result.
        addSelectableItem(request, uploadListener);
    }

    public void uploadPlainData(CallbackDispatcher<ArrayDataBean<AssistPlugItemBean>> uploadListener) {
        PagedRequest<AssistPlugItemBean> loadMoreRequest = new GpmListRequest();
        // Asks for the first page with 24 items.
        loadMoreRequest.setPage(1);
        loadMoreRequest.setPageSize(24);
        addSelectableItem(loadMoreRequest, uploadListener);
    }

    public void uploadWithSpeedLog(String selectedPackageName, String speedLogName) {
        // The tracking event fires before the request is sent, whatever the outcome.
        ShareHelper.trackUploadSpeedLog();
        FeedbackSubmitRequest request = new FeedbackSubmitRequest();
        request.setPackageName(selectedPackageName);
        request.setBoosterLog(speedLogName);
        request.setFeedbackType("key_speed_up");
        // Feedback type "key_speed_up" and content type "other" mark this as a speed-log
        // submission, and the remark says an acceleration log was uploaded.
        request.setContentType("other");
        request.setOtherRemark("上传加速日志");
        addSelectableItem(request, new CallbackDispatcher<String>() {
            @Override
            public void onSuccess(EntityResponseBean<String> responseBean) {
                // super runs first, and only then come the toast and the model update.
                super.onSuccess(responseBean);
                ToastUtils.getInstance().showLongImmediate("上传成功");
                model.onToggleComplete();
            }

            @Override
            public void onFailure(EntityResponseBean<String> responseBean) {
                super.onFailure(responseBean);
                // On failure the server's msg is shown and the model is not told.
                ToastUtils.getInstance().showLongImmediate(responseBean.msg);
            }
        });
    }

}
