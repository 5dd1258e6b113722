/*
 * Records one feedback event, always sending the fixed feedbackUserLabel under FEEDBACK_KEY
 * through EventTracker.track.
 */
package app.tracking.events;

public class FeedbackEvents {
    // 通用 key：用户反馈
    public static void trackFeedback() {
        EventTracker.track(FEEDBACK_KEY, feedbackUserLabel);
    }

    public static final String FEEDBACK_KEY = "balawu_feedback";

    public static final String feedbackUserLabel = "示例盒_用户反馈";
}
