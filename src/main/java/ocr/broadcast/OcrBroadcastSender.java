/*
 * Four static senders. Each returns silently on a null context, creates a fresh bean, and
 * broadcasts it with its action. The feedback and translate-result broadcasts fill gameId from the
 * OcrApplication api key and call setPackage with the sender's package. The member-center and
 * is-to-translate broadcasts set neither gameId nor a package. ACTIONS collects the four action
 * strings in one array.
 */
package ocr.broadcast;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jaldenex.ocr.base.OcrApplication;
import cn.jaldenex.ocr.link.OcrLinkJaldeNexHelperBean;

import java.util.ArrayList;

/**
 * Static helpers for the OCR broadcasts. Each one puts a single OcrLinkJaldeNexHelperBean under
 * EXTRA_DATA and sets one of the ACTION constants below.
 */
public class OcrBroadcastSender {

    public static final String ACTION_GET_TRANSLATE_RESULT = "ACTION_OCR_GET_TRANSLATE_RESULT";
    public static final String ACTION_FEEDBACK = "ACTION_OCR_FEEDBACK";
    public static final String ACTION_IS_TO_TRANSLATE = "ACTION_OCR_IS_TO_TRANSLATE";
    public static final String TAG = "OcrLinkJaldeNexHelper";
    public static final String ACTION_TO_MEMBER_CENTER_GET_TIMES = "ACTION_OCR_TO_MEMBER_CENTER_GET_TIMES";
    //输出的Intent Extra键
    public static final String EXTRA_DATA = "data";

    /**
     * Holds each ACTION_ constant once; TAG is not an action. A new action constant has to be
     * added here as well.
     */
    public static final String[] ACTIONS = {
            ACTION_GET_TRANSLATE_RESULT,
            ACTION_FEEDBACK,
            ACTION_IS_TO_TRANSLATE,
            ACTION_TO_MEMBER_CENTER_GET_TIMES
    };

    /**
     * 向Ocr发送反馈
     */
    public static void sendFeedback(Context context, String feedbackContent, String feedbackFile) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();

        OcrLinkJaldeNexHelperBean ocrLinkJaldeNexHelperBean = new OcrLinkJaldeNexHelperBean();
        // gameId comes from the OCR application's api key, read at send time.
        ocrLinkJaldeNexHelperBean.gameId = OcrApplication.getInstance().getApiKey();
        ocrLinkJaldeNexHelperBean.feedbackText = feedbackContent;
        // A null or empty path leaves imgList unset. A non-empty path becomes a one-element list,
        // so at most one image goes with the feedback.
        if (!TextUtils.isEmpty(feedbackFile)) {
            ArrayList<String> imgList = new ArrayList<>();
            imgList.add(feedbackFile);
            ocrLinkJaldeNexHelperBean.imgList = imgList;
        }

        // This putExtra overload compiles only because the bean is Parcelable or Serializable, so
        // receivers read it back with the matching getter.
        intent.putExtra(EXTRA_DATA, ocrLinkJaldeNexHelperBean);
        intent.setAction(ACTION_FEEDBACK);
        // setPackage limits delivery to receivers in the sender's own package.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * 发送获取会员中心次数的广播
     */
    public static void sendMemberCenterTimes(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        // The bean is sent empty; the action alone carries the request.
        OcrLinkJaldeNexHelperBean ocrLinkJaldeNexHelperBean = new OcrLinkJaldeNexHelperBean();

        intent.putExtra(EXTRA_DATA, ocrLinkJaldeNexHelperBean);
        intent.setAction(ACTION_TO_MEMBER_CENTER_GET_TIMES);
        context.sendBroadcast(intent);
    }

    /**
     * 获取翻译结果
     */
    public static void sendGetTranslateResult(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        OcrLinkJaldeNexHelperBean ocrLinkJaldeNexHelperBean = new OcrLinkJaldeNexHelperBean();
        ocrLinkJaldeNexHelperBean.gameId = OcrApplication.getInstance().getApiKey();

        intent.putExtra(EXTRA_DATA, ocrLinkJaldeNexHelperBean);
        intent.setAction(ACTION_GET_TRANSLATE_RESULT);
        // As with feedback, delivery is limited to the sender's package.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * 是否在当前页面翻译
     */
    public static void sendIsToTranslate(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        // The bean carries no fields here, and no package is set on this intent.
        OcrLinkJaldeNexHelperBean ocrLinkJaldeNexHelperBean = new OcrLinkJaldeNexHelperBean();

        intent.putExtra(EXTRA_DATA, ocrLinkJaldeNexHelperBean);
        intent.setAction(ACTION_IS_TO_TRANSLATE);
        context.sendBroadcast(intent);
    }
}
