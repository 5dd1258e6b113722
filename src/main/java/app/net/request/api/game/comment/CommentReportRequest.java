/*
 * Submits a report against a comment with a reason, a report type and an int type code, all placed
 * in the request bean; the reply is a String.
 */
package app.net.request.api.game.comment;

import app.net.request.TypedRequest;

public class CommentReportRequest extends TypedRequest<String> {

    public void setReportReason(String reportReason) {
        requestBean.reportReason = reportReason;
    }

    public void setReportType(String reportType) {
        requestBean.reportType = reportType;
    }

    public void setType(int type) {
        requestBean.type = type;
    }

    public void setCommentId(String commentId) {
        requestBean.commentId = commentId;
    }

    @Override
    public String getPath() {
        return "comment/report/submit";
    }
}
