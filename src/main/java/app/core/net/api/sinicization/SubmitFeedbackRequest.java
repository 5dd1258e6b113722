/*
 * Posts a feedback entry for a game with the original text, a problem description and screenshots.
 * Each setter writes one field of the request bean, and the path is fixed.
 */
package app.core.net.api.sinicization;

import app.net.request.TypedRequest;

public class SubmitFeedbackRequest extends TypedRequest<String> {

    public void setOriginalText(String originalText) {
        mRequestBean.originalText = originalText;
    }

    public void setQuestionDesc(String questionDesc) {
        mRequestBean.questionDesc = questionDesc;
    }

    public void setScreenshots(String screenshots) {
        mRequestBean.screenshots = screenshots;
    }

    public void setGameId(String gameId) {
        mRequestBean.gameId = gameId;
    }

    @Override
    public String getPath() {
        return "sinicization/feedback/submit";
    }
}
