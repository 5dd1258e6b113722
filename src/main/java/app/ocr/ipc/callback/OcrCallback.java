/*
 * Callback for OCR progress: prepared, results, finished, failure with a message, error, retry,
 * timeout, cancel, close, path set, and a translate query carrying a count and a show flag.
 */
package app.ocr.ipc.callback;

import cn.jaldenex.ocr.bean.OCRResultBean;

import java.util.List;

public interface OcrCallback {

    void isToTranslate(int translateTimes, boolean show);

    void onCancel();

    void onClosed();

    void onError();

    void onFailure(String errorMsg);

    void onFinished();

    void onMessage(String message);

    void onPrepared();

    void onResults(List<OCRResultBean> results);

    void onRetry();

    void onTimeout();

    void onPathSet(String path);
}
