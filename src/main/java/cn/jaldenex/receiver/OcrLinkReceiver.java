/*
 * Handles callbacks from an OCR helper bean. It checks whether translation may run using the
 * user's translate count and ad flag, opens a cached web page for member-centre requests, sends
 * OCR text blocks to the translation service, and submits feedback. Feedback with images takes two
 * steps. onFeedback stores the bean in the field, and uploadImages registers this object with
 * ShareNotifier and starts UploadFileService, both keyed by this object's toString(). Then onError
 * or onTransferSuccess unregisters the listener and calls sendFeedback, which clears the field
 * once the server answers.
 */
package cn.jaldenex.receiver;

import android.os.Parcelable;

import app.navigation.WebPageNavigator;
import app.net.request.callback.CallbackDispatcher;
import app.pay.huawei.UserManager;
import app.core.net.api.sinicization.SubmitFeedbackRequest;
import app.core.net.api.sinicization.TranslateRequest;
import app.upload.ShareNotifier;
import app.view.ripple.JsonUtils;
import app.common.listener.upload.ParcelListener;

import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.ocr.bean.OcrTranslateBean;
import cn.jaldenex.ocr.link.OcrLinkJaldeNexHelperBean;
import cn.jaldenex.ocr.link.OcrLinkJaldeNexTempReceiver;
import cn.jaldenex.services.UploadFileService;

import java.util.ArrayList;
import java.util.List;

public class OcrLinkReceiver extends OcrLinkJaldeNexTempReceiver implements ParcelListener {

    /**
     * Holds the bean of the feedback in progress. It is set in onFeedback, read by the upload
     * callbacks and by sendFeedback's response callbacks, and nulled after either response; a
     * second onFeedback before the first completes replaces it.
     */
    public OcrLinkJaldeNexHelperBean helperBean;

    @Override
    public void onIsToTranslate(final OcrLinkJaldeNexHelperBean helperBean) {
        // The bean makes the decision from the total translate times and whether an ad should
        // show.
        helperBean.isToTranslate(UserManager.getInstance().getTotalTranslateTimes(), UserManager.getInstance().needShowAd());
    }

    @Override
    public void onMemberCenterTimes(OcrLinkJaldeNexHelperBean helperBean) {
        WebPageNavigator.openCachedWebPage(BoxApplication.instance.getActivity());
    }

    @Override
    public void onTranslateResult(final OcrLinkJaldeNexHelperBean helperBean) {
        List<OcrTranslateBean> list = helperBean.getBlockTranslateBeanList();
        // A null or empty block list sends no request, so neither translateResultSuc nor
        // translateResultFailure is called on the bean.
        if (list != null && !list.isEmpty()) {
            // The whole block list goes out as one JSON string in the request text.
            String json = JsonUtils.getInstance().toJsonString(list);
            TranslateRequest request = new TranslateRequest();
            request.setGameId(helperBean.gameId);
            request.setText(json);
            request.setListener(new CallbackDispatcher<List<OcrTranslateBean>>() {
                @Override
                public void onSuccess(EntityResponseBean<List<OcrTranslateBean>> result) {
                    super.onSuccess(result);
                    // Only a non-null result that carries data consumes a translate time (with
                    // false) and hands the translated list back to the bean.
                    if (result != null && result.data != null) {
                        UserManager.getInstance().consumeTranslateTime(false);
                        helperBean.translateResultSuc(result.data);
                    }
                }

                @Override
                public void onFailure(EntityResponseBean<List<OcrTranslateBean>> result) {
                    super.onFailure(result);
                    // A failure with code 200003 calls consumeTranslateTime with true; every
                    // failure, including a null result, then reports its message, or null, to the
                    // bean.
                    if (result != null && result.code == 200003) {
                        UserManager.getInstance().consumeTranslateTime(true);
                    }
                    helperBean.translateResultFailure(result != null ? result.msg : null);
                }
            });
            request.execute();
        }
    }

    @Override
    public void onFeedback(OcrLinkJaldeNexHelperBean helperBean) {
        List<OcrTranslateBean> list = helperBean.getBlockTranslateBeanList();
        // An empty list leaves originalText with whatever value the bean already had.
        if (list != null && !list.isEmpty()) {
            String json = JsonUtils.getInstance().toJsonString(list);
            helperBean.originalText = json;
        }
        // Must be stored before the upload starts, since onError and onTransferSuccess read it.
        this.helperBean = helperBean;
        ArrayList<String> imgList = helperBean.imgList;
        if (imgList != null && !imgList.isEmpty()) {
            // Feedback is sent later, from onError or onTransferSuccess.
            uploadImages(imgList, 1, null);
        } else {
            // Without images the feedback is sent at once; imgList is null or empty here, so no
            // screenshots are attached.
            sendFeedback(helperBean.gameId, helperBean.originalText, helperBean.feedbackText, helperBean.imgList);
        }
    }

    private void sendFeedback(String gameId, String originalText, String text, ArrayList<String> imgList) {
        SubmitFeedbackRequest request = new SubmitFeedbackRequest();
        request.setGameId(gameId);
        request.setOriginalText(originalText);
        request.setQuestionDesc(text);
        // Screenshots are attached only for a non-empty list; after an upload these are the URLs
        // the upload returned, not local paths.
        if (imgList != null && !imgList.isEmpty()) {
            String json = JsonUtils.getInstance().toJson(imgList, String.class);
            request.setScreenshots(json);
        }
        request.setListener(new CallbackDispatcher<String>() {
            @Override
            public void onSuccess(EntityResponseBean<String> result) {
                super.onSuccess(result);
                // This reads the field, not a parameter, so the field must still hold the bean
                // when the response arrives.
                helperBean.onFeedbackSuc();
                helperBean = null;
            }

            @Override
            public void onFailure(EntityResponseBean<String> result) {
                super.onFailure(result);
                helperBean.onFeedbackFailure(result.msg);
                helperBean = null;
            }
        });
        request.execute();
    }

    private void uploadImages(ArrayList<String> imgList, int type, Parcelable parcelable) {
        // The toString() key ties this listener to the upload started below under the same token.
        ShareNotifier.getInstance().addListener(BoxApplication.instance, toString(), this);
        ArrayList<String> list = new ArrayList<>();
        // The service gets its own list, so later changes to the bean's imgList do not affect the
        // upload.
        list.addAll(imgList);
        UploadFileService.startService(toString(), list, type, parcelable);
    }

    /**
     * Start and progress events are ignored; only the end of the upload triggers the feedback
     * request.
     */
    @Override
    public void onTransferStart(String token, int action, float max) {

    }

    @Override
    public void onError(String token, int action, String msg) {
        ShareNotifier.getInstance().removeListener(this);
        // A failed upload still submits the feedback, just without screenshots.
        sendFeedback(helperBean.gameId, helperBean.originalText, helperBean.feedbackText, null);
    }

    @Override
    public void onTransferProgress(String token, int action, float progress, float max) {

    }

    @Override
    public void onTransferSuccess(String token, ArrayList<String> urlList, int action, Parcelable parcelable) {
        ShareNotifier.getInstance().removeListener(this);
        // The uploaded URLs become the screenshot list of the feedback.
        sendFeedback(helperBean.gameId, helperBean.originalText, helperBean.feedbackText, urlList);
    }
}
