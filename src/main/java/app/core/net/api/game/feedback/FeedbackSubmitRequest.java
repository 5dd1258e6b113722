/*
 * Collects a feedback report, its contact details and its attachments as strings in the request
 * bean, one setter per field. It submits them to a fixed path and expects a string reply.
 */
package app.core.net.api.game.feedback;

import app.net.request.ApiRequest;

// 客服提交接口
public class FeedbackSubmitRequest extends ApiRequest<String> {

    public void setContentType(String contentType) {
        requestBean.contentType = contentType;
    }

    public void setFeedbackType(String feedbackType) {
        requestBean.feedbackType = feedbackType;
    }

    public void setOtherRemark(String otherRemark) {
        requestBean.otherRemark = otherRemark;
    }

    public void setPackageName(String packageName) {
        requestBean.packageName = packageName;
    }

    /**
     * Contact fields are plain strings, with no format check here.
     */
    public void setPhone(String phone) {
        requestBean.phone = phone;
    }

    public void setQq(String qq) {
        requestBean.qq = qq;
    }

    public void setScreenshots(String screenshots) {
        requestBean.screenshots = screenshots;
    }

    /**
     * The booster log is also passed in as a single string.
     */
    public void setBoosterLog(String boosterLog) {
        requestBean.boosterLog = boosterLog;
    }

    @Override
    public String getPath() {
        return "runtime/feedback/submit";
    }
}
