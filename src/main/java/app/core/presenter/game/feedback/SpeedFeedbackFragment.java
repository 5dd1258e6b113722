/*
 * Collects a game feedback form, uploads any screenshot files first, then submits it and shows the
 * server's reply. setFeedbackData stores the form in the public fields and shows progress. If
 * there are local paths it starts an upload, and onUploadFinished later submits the stored fields
 * together with the upload result; otherwise it submits at once. Both loadData and submitFeedback
 * pick between a speed endpoint pair and a generic pair through isSpeedGame, so restoreState must
 * have set speedItem before either runs.
 */
package app.core.presenter.game.feedback;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import app.emoji.DialogManager;
import app.core.net.api.game.feedback.FeedbackQuestionListRequest;
import app.core.net.api.game.feedback.FeedbackSubmitRequest;
import app.request.switchgame.SwitchFaqList;
import app.request.switchgame.SwitchSpeedFeedbackSubmit;
import app.net.request.ApiRequest;
import app.net.request.callback.CallbackDispatcher;
import app.prefs.CommonPreferences;
import app.core.presenter.base.MediaPickPresenter;
import app.view.ripple.JsonUtils;
import app.view.game.feedback.FeedbackView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.feedback.FeedbackRule;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;
import cn.jaldenex.bean.game.switchs.SwitchFeedbackRule;
import cn.jaldenex.bean.request.EntityResponseBean;

import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SpeedFeedbackFragment extends MediaPickPresenter<FeedbackView> {
    /**
     * Form values kept between setFeedbackData and onUploadFinished, so the submit that follows an
     * upload can reuse them.
     */
    public String gameName;
    public String gamePackage;
    public String ipAddress;
    public String portNumber;
    public String lineName;
    public String lineId;
    public String nodeId;
    public String remark;
    public String ruleText;
    /**
     * Restored from the "data" parcelable; its game type selects the endpoints used for both the
     * rule list and the submit.
     */
    public GameSpeedItemBean speedItem;

    @Override
    public void onUploadFinished(int type, ArrayList<String> result, Parcelable data) {
        super.onUploadFinished(type, result, data);
        // Submits with the saved fields, using the list handed back by the upload in place of the
        // local paths; the type and data arguments are not used.
        submitFeedback(gameName, gamePackage, ipAddress, portNumber, lineName, lineId, nodeId, remark, result,
                ruleText);
    }

    @Override
    public void restoreState(Bundle data) {
        super.restoreState(data);
        // A missing "data" entry leaves this null, which makes isSpeedGame false.
        speedItem = data.getParcelable("data");
    }

    public boolean isSpeedGame() {
        // Only game type 1 counts; a null item or any other type selects the generic endpoints.
        return speedItem != null && speedItem.getGameType() == 1;
    }

    public void setFeedbackData(String gameId, String gamePackage, String ipAddress,
                                String portNumber, String lineType, String feedback,
                                String server, String remark, List<String> paths,
                                String ruleTxt) {

        // Values are stored under other names: gameId into gameName, lineType into lineName,
        // feedback into lineId and server into nodeId, and onUploadFinished passes them back in
        // this order.
        this.gameName = gameId;
        this.gamePackage = gamePackage;
        this.ipAddress = ipAddress;
        this.portNumber = portNumber;
        this.lineName = lineType;
        this.lineId = feedback;
        this.nodeId = server;
        this.remark = remark;
        this.ruleText = ruleTxt;

        // Progress is shown before either path; both submit callbacks dismiss the dialogs, on
        // success and on failure.
        setProgress(R.string.l3);
        // paths must be non-null here; an empty list skips the upload and submits at once with no
        // screenshots.
        if (!paths.isEmpty()) {
            uploadFiles(paths);
        } else {
            submitFeedback(gameId, gamePackage, ipAddress, portNumber, lineType, feedback, server, remark, paths,
                    ruleTxt);
        }
    }


    /**
     * Reloads the rule list on every load, from the endpoint that matches the game kind.
     */
    @Override
    public void loadData() {
        super.loadData();
        // Speed games fetch a list of switch rules and wrap it in a FeedbackRule through
        // setSpeedRules, so the view receives the same type on both paths.
        if (isSpeedGame()) {
            ApiRequest<List<SwitchFeedbackRule>> request = new SwitchFaqList();
            request.attach(activity);
            addSelectableItem(request, new CallbackDispatcher<List<SwitchFeedbackRule>>() {

                @Override
                public void onSuccess(EntityResponseBean<List<SwitchFeedbackRule>> entityResponse) {
                    super.onSuccess(entityResponse);
                    // A null response or null data leaves the view unchanged.
                    if (entityResponse == null || entityResponse.data == null) {
                        return;
                    }
                    FeedbackRule feedbackRule = new FeedbackRule();
                    feedbackRule.setSpeedRules(entityResponse.data);
                    model.showFeedbackRule(feedbackRule);
                }
            });
        } else {
            ApiRequest<FeedbackRule> request = new FeedbackQuestionListRequest();
            request.attach(activity);
            addSelectableItem(request, new CallbackDispatcher<FeedbackRule>() {
                @Override
                public void onSuccess(EntityResponseBean<FeedbackRule> entityResponse) {
                    super.onSuccess(entityResponse);
                    model.showFeedbackRule(entityResponse.data);
                }
            });
        }
    }


    // 提交
    private void submitFeedback(String gameId, String gamePackage, String ipAddress,
                                String portNumber, String lineType, String lineName,
                                String lineId, String remark, List<String> paths,
                                String ruleTxt) {
        // Arguments are positional: the speed branch reads only the first, second, sixth, seventh
        // and eighth plus paths and ruleTxt, while the generic branch reads the third through
        // eighth and ignores gameId and gamePackage.
        if (isSpeedGame()) {
            SwitchSpeedFeedbackSubmit speedFeedbackSubmit = new SwitchSpeedFeedbackSubmit();
            speedFeedbackSubmit.setGameId(gameId);
            speedFeedbackSubmit.setSwitchFaqId(gamePackage);
            speedFeedbackSubmit.setOtherRemark(lineName);
            speedFeedbackSubmit.setQq(lineId);
            speedFeedbackSubmit.setPhone(remark);

            // The booster log stays unset when ruleTxt is null or empty.
            if (!TextUtils.isEmpty(ruleTxt)) {
                speedFeedbackSubmit.setBoosterLog(ruleTxt);
            }
            if (paths != null && !paths.isEmpty()) {
                // All paths go into one JSON string; a null or empty list leaves screenshots
                // unset.
                String screenshots = JsonUtils.getInstance().toJson(paths, String.class);
                speedFeedbackSubmit.setScreenshots(screenshots);
            }
            speedFeedbackSubmit.attach(activity);

            addSelectableItem(speedFeedbackSubmit, new CallbackDispatcher<String>() {
                @Override
                public void onSuccess(EntityResponseBean<String> entityResponse) {
                    super.onSuccess(entityResponse);
                    // The submitted mark is set only on success, before the dialogs close and the
                    // returned text is shown.
                    CommonPreferences.getInstance().markSubmitted();
                    // 关闭 Dialog
                    DialogManager.getInstance().dismissDialogs(activity);
                    // 展示提交的结果
                    model.showFeedbackTip(entityResponse.data);
                }

                @Override
                public void onFailure(EntityResponseBean<String> entityResponse) {
                    super.onFailure(entityResponse);
                    // 关闭 Dialog
                    DialogManager.getInstance().dismissDialogs(activity);
                    // 提示错误信息
                    ToastUtils.getInstance().showLongImmediate(entityResponse.msg);
                }
            });
        } else {
            // Same flow as the speed branch, but the package name, feedback type and content type
            // come from the third to fifth arguments.
            FeedbackSubmitRequest request = new FeedbackSubmitRequest();
            request.setPackageName(ipAddress);
            request.setFeedbackType(portNumber);
            request.setContentType(lineType);
            request.setOtherRemark(lineName);
            request.setQq(lineId);
            request.setPhone(remark);
            if (!TextUtils.isEmpty(ruleTxt)) {
                request.setBoosterLog(ruleTxt);
            }
            if (paths != null && !paths.isEmpty()) {
                String screenshots = JsonUtils.getInstance().toJson(paths, String.class);
                request.setScreenshots(screenshots);
            }
            request.attach(activity);

            addSelectableItem(request, new CallbackDispatcher<String>() {
                @Override
                public void onSuccess(EntityResponseBean<String> entityResponse) {
                    super.onSuccess(entityResponse);
                    CommonPreferences.getInstance().markSubmitted();
                    // 关闭 Dialog
                    DialogManager.getInstance().dismissDialogs(activity);
                    // 展示结果
                    model.showFeedbackTip(entityResponse.data);
                }

                @Override
                public void onFailure(EntityResponseBean<String> entityResponse) {
                    super.onFailure(entityResponse);
                    // 关闭 Dialog
                    DialogManager.getInstance().dismissDialogs(activity);
                    // 提示
                    ToastUtils.getInstance().showLongImmediate(entityResponse.msg);
                }
            });

        }
    }
}
