/*
 * Submits real-name verification, reports the result to the AuthPage view and shows the real-name
 * prompt dialog. checkUserAuth shows a progress message, sends name and ID card through UserApi,
 * and each success or failure ends in one view.onAuthResult call, while onFinish runs the
 * presenter's onError. showRealNameDialog builds a one-button dialog whose right button resets the
 * view.
 */
package case_.try_.throws_.mine;

import android.view.View;

import app.dialog.ActivityDialog;
import app.dialog.BaseDialog;
import app.emoji.DialogManager;
import app.common.listener.ViewBinder;
import app.api.UserApi;
import app.net.request.callback.CallbackDispatcher;
import app.core.presenter.base.MediaPickPresenter;
import app.core.view.system.AuthPage;

import cn.jaldenex.R;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.UserAuthBean;

public class UserAuthPage extends MediaPickPresenter<AuthPage> {

    public void checkUserAuth(String userName, String idCard) {
        // The resource message is shown, with false as its flag, before the request goes out.
        showMessage(getResources().getString(R.string.R1), false);
        UserApi.submitRealNameAuth(userName, idCard, new CallbackDispatcher<UserAuthBean>() {
            @Override
            public void onFinish(EntityResponseBean<UserAuthBean> responseBean) {
                super.onFinish(responseBean);
                UserAuthPage.this.onError();
            }

            @Override
            public void onSuccess(EntityResponseBean<UserAuthBean> responseBean) {
                super.onSuccess(responseBean);
                // A success with null data still counts as failed, and both outcomes pass an empty
                // message.
                if (responseBean.data != null) {
                    // 认证成功
                    view.onAuthResult(true, "");
                } else {
                    // 认证失败
                    view.onAuthResult(false, "");
                }
            }

            @Override
            public void onFailure(EntityResponseBean<UserAuthBean> responseBean) {
                super.onFailure(responseBean);
                // The failure message falls back to empty when the response or its data is null.
                String msg = responseBean == null || responseBean.data == null ? ""
                        : responseBean.data.authResultMsg;
                view.onAuthResult(false, msg);
            }
        });
    }

    public void showRealNameDialog() {

        BaseDialog dialog = new ActivityDialog(activity)
                .setTitleRes(R.string.O3)
                .setContentRes(R.string.M3)
                .setLeftTextRes(R.string.L3)
                .setRightTextRes(R.string.N3)
                .setHideLeftButton(true)
                .setRightListener(new ViewBinder() {
                    @Override
                    public void onViewBound(View v, BaseDialog baseDialog) {
                        view.onReset();
                    }
                });

        DialogManager.getInstance().showDialogFor(dialog);
    }

}
