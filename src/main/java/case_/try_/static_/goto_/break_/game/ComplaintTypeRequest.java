/*
 * Carries complaint details in mRequestBean under a List<DetailReportTypeBean> type: nine setters
 * each copy one string, covering the concatNumber and concatType fields, content, the game,
 * package, record and topic ids, a type id and a complaint id. It does not override getPath, so
 * its path comes from TypedRequest.
 */
package case_.try_.static_.goto_.break_.game;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.game.DetailReportTypeBean;

import java.util.List;

public class ComplaintTypeRequest extends TypedRequest<List<DetailReportTypeBean>> {

    /**
     * concatNumber and concatType are set independently; neither setter validates the value or
     * ties it to the other.
     */
    public void setConcatNumber(String concatNumber) {
        mRequestBean.concatNumber = concatNumber;
    }

    public void setConcatType(String concatType) {
        mRequestBean.concatType = concatType;
    }

    public void setContent(String content) {
        mRequestBean.content = content;
    }

    public void setGameId(String gameId) {
        mRequestBean.gameId = gameId;
    }

    public void setPackageName(String packageName) {
        mRequestBean.packageName = packageName;
    }

    public void setRecordId(String recordId) {
        mRequestBean.recordId = recordId;
    }

    public void setTopicId(String topicId) {
        mRequestBean.topicId = topicId;
    }

    public void setTypeId(String typeId) {
        mRequestBean.typeId = typeId;
    }

    public void setComplaintId(String complaintId) {
        mRequestBean.complaintId = complaintId;
    }

}
