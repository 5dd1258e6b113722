/*
 * Fetches a FeedbackRule from the question list path, extending ApiRequest directly instead of a
 * list or paged base.
 */
package app.core.net.api.game.feedback;

import app.net.request.ApiRequest;

import cn.jaldenex.bean.game.feedback.FeedbackRule;

// 获取运行时客服反馈问题列表接口
public class FeedbackQuestionListRequest extends ApiRequest<FeedbackRule> {

    @Override
    public String getPath() {
        return "runtime/feedback/questionList";
    }
}
