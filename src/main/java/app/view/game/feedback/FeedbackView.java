/*
 * View that is given a feedback rule object and a tip string to show.
 */
package app.view.game.feedback;

import app.view.BaseView;

import cn.jaldenex.bean.game.feedback.FeedbackRule;

public interface FeedbackView extends BaseView {
    void showFeedbackRule(FeedbackRule rule);

    void showFeedbackTip(String tip);
}
