/*
 * Loads the list of report reasons for a game, a comment or an editor topic, and submits a report
 * with one reason, text and contact details. restoreState must run first: it sets reportType and
 * reportId, and maps the type to reportName. reportName is the key under which loadData caches the
 * reason list in the "report" preferences that setActivity opens. On a failed load the cached list
 * is shown instead, and a successful submit finishes the activity.
 */
package app.core.presenter.game;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import case_.try_.static_.goto_.break_.game.ComplaintTypeItem;
import case_.try_.static_.goto_.break_.game.ComplaintTypeRequest;
import app.net.request.ApiRequest;
import app.net.request.callback.CallbackDispatcher;
import app.core.presenter.base.MediaPickPresenter;
import app.view.ripple.JsonUtils;
import app.view.game.ReportTypeView;

import cn.jaldenex.bean.game.DetailReportTypeBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import app.util.ToastUtils;

import java.util.List;

public class ReportModel extends MediaPickPresenter<ReportTypeView> {

    public static final String REPORT_PREFS = "report";
    public static final String GAME_REPORT = "GameReport";
    public static final String ARCHIVE_REPORT = "ArchiveReport";
    public static final String EDITOR_REPORT = "EditorReport";

    public static final String TYPE_GAME = "game";
    public static final String TYPE_COMMENT = "comment";
    public static final String TYPE_EDITOR = "editor";

    public SharedPreferences reportPrefs = null;
    public String reportType = "";
    public String reportName = "";
    public String reportId = "";

    @Override
    public void restoreState(Bundle savedBundle) {
        super.restoreState(savedBundle);
        reportType = savedBundle.getString("type");
        reportId = savedBundle.getString("id");

        // Any type other than game or comment, null included, uses the editor cache key.
        if (TYPE_GAME.equals(reportType)) {
            reportName = GAME_REPORT;
        } else if (TYPE_COMMENT.equals(reportType)) {
            reportName = ARCHIVE_REPORT;
        } else {
            reportName = EDITOR_REPORT;
        }
    }

    /**
     * An unrecognised reportType returns without sending anything. Each known type sets its own id
     * setter and path, and the comment type sends the reason with setTypeId instead of
     * setComplaintId.
     */
    public void submitReport(
            DetailReportTypeBean typeBean, String reportText,
            String reportContact, String reportPhone) {
        ComplaintTypeRequest request = new ComplaintTypeRequest();
        if (TYPE_GAME.equals(reportType)) {
            request.setGameId(reportId);
            request.setComplaintId(String.valueOf(typeBean.id));
            request.setPath("game/info/complaint");
        } else if (TYPE_COMMENT.equals(reportType)) {
            request.setRecordId(reportId);
            request.setTypeId(String.valueOf(typeBean.id));
            request.setPath("save/game/feedback");
        } else if (TYPE_EDITOR.equals(reportType)) {
            request.setTopicId(reportId);
            request.setComplaintId(String.valueOf(typeBean.id));
            request.setPath("content/appTopic/complaint");
        } else {
            return;
        }
        request.setContent(reportText);
        request.setConcatType(reportContact);
        request.setConcatNumber(reportPhone);
        // onFinish shows the server message as a long toast, and onSuccess finishes the activity.
        addSelectableItem(request, new CallbackDispatcher() {

            @Override
            public void onFinish(EntityResponseBean response) {
                ToastUtils.getInstance().showLongImmediate(response.msg);
            }

            @Override
            public void onSuccess(EntityResponseBean response) {
                ReportModel.this.activity.finish();
            }
        });
    }

    @Override
    public void setActivity(Activity activity) {
        super.setActivity(activity);
        // reportPrefs must be set before either loadData callback runs, since both read it.
        reportPrefs = activity.getSharedPreferences(REPORT_PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public void loadData() {
        String path;
        // The comment type and any unrecognised type both use the feedback-types path here, while
        // submitReport sends nothing for an unrecognised type.
        if (TYPE_GAME.equals(reportType)) {
            path = "game/info/getComplaintTypes";
        } else if (TYPE_EDITOR.equals(reportType)) {
            path = "content/appTopic/getComplaintTypes";
        } else {
            path = "save/game/getFeedbackTypes";
        }

        ApiRequest<List<DetailReportTypeBean>> request = new ComplaintTypeItem();
        request.setPath(path);
        request.attach(activity);
        addSelectableItem(request, new CallbackDispatcher<List<DetailReportTypeBean>>() {

            @Override
            public void onSuccess(EntityResponseBean<List<DetailReportTypeBean>> response) {
                super.onSuccess(response);
                ReportModel.this.model.showReportTypes(response.data);
                // Cache the types so they can be shown when the request fails
                SharedPreferences.Editor edit = ReportModel.this.reportPrefs.edit();
                // The list is stored as JSON under reportName, so each report type keeps its own
                // cached copy.
                edit.putString(ReportModel.this.reportName, JsonUtils.getInstance().toJson(response.data, DetailReportTypeBean.class));
                edit.apply();
            }

            @Override
            public void onFailure(EntityResponseBean<List<DetailReportTypeBean>> response) {
                super.onFailure(response);
                // Falls back to the list stored under the same reportName by an earlier successful
                // load.
                String reportList = ReportModel.this.reportPrefs.getString(ReportModel.this.reportName, "");
                List<DetailReportTypeBean> beanList = JsonUtils.getInstance().fromJson(reportList, DetailReportTypeBean.class);
                ReportModel.this.model.showReportTypes(beanList);
            }
        });
    }
}
