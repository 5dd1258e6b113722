/*
 * An abstract broadcast receiver that maps four action strings to four abstract handlers and
 * passes each handler the "data" extra cast to the helper bean. A null action returns at once, and
 * any other unknown action leaves the type at −1, so no handler runs.
 */
package cn.jaldenex.ocr.link;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class OcrLinkJaldeNexTempReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        // Mapping the action to a number first and then dispatching on it keeps −1 as the case
        // where nothing matches.
        int type = -1;
        switch (action) {
            case "ACTION_OCR_GET_TRANSLATE_RESULT":
                type = 0;
                break;
            case "ACTION_OCR_FEEDBACK":
                type = 1;
                break;
            case "ACTION_OCR_IS_TO_TRANSLATE":
                type = 2;
                break;
            case "ACTION_OCR_TO_MEMBER_CENTER_GET_TIMES":
                type = 3;
                break;
        }
        switch (type) {
            case 0:
                // A missing extra reaches the handler as null, so subclasses must allow for it; an
                // extra of another type under "data" throws a ClassCastException here.
                onTranslateResult((OcrLinkJaldeNexHelperBean) intent.getParcelableExtra("data"));
                break;
            case 1:
                onFeedback((OcrLinkJaldeNexHelperBean) intent.getParcelableExtra("data"));
                break;
            case 2:
                onIsToTranslate((OcrLinkJaldeNexHelperBean) intent.getParcelableExtra("data"));
                break;
            case 3:
                onMemberCenterTimes((OcrLinkJaldeNexHelperBean) intent.getParcelableExtra("data"));
                break;
        }
    }

    /**
     * 接收 发送反馈信息 的处理
     */
    public abstract void onFeedback(OcrLinkJaldeNexHelperBean ref);

    /**
     * 接收 翻译结果 的处理
     */
    public abstract void onTranslateResult(OcrLinkJaldeNexHelperBean ref);

    /**
     * 接收 是否翻译 的处理
     */
    public abstract void onIsToTranslate(OcrLinkJaldeNexHelperBean ref);

    /**
     * 接收更新的次数
     */
    public abstract void onMemberCenterTimes(OcrLinkJaldeNexHelperBean ref);
}
