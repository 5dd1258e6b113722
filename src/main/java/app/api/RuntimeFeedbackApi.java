/*
 * Names the two runtime feedback endpoints: the question list and the submission.
 */
package app.api;

public class RuntimeFeedbackApi {

    // 运行态反馈问题列表
    public static final String QUESTION_LIST = "runtime/feedback/questionList";
    // 提交运行态反馈
    public static final String FEEDBACK_SUBMIT = "runtime/feedback/submit";
}
