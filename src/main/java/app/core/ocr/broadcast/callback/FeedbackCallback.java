/*
 * Reports whether OCR feedback was sent, with an error text on failure.
 */
package app.core.ocr.broadcast.callback;

public interface FeedbackCallback {
    /**
     * 反馈发送成功
     */
    void onFeedbackSuc();

    /**
     * 反馈发送失败
     */
    void onFeedbackFailure(String error);
}
