/*
 * Lists installed apps that are not currently being sped up, and sends a feedback request to the
 * server. loadData takes every apk info from ApkManager and removes any whose package name is in
 * the speed set. It then passes what remains to pageCallback as a single response. submitFeedback
 * wraps the server call in a Runnable, and only the dispatcher's onAlternate callback runs it.
 */
package app.speed.page;

import android.app.Activity;
import android.content.Context;

import app.api.BoosterServerApi;
import app.image.ApkManager;
import app.net.request.callback.CallbackDispatcher;
import app.tracking.events.GameSubmitEvents;
import app.ui.speed.ApkInfoCallback;
import app.util.ToastUtils;
import app.common.listener.ClickDispatcher;
import app.core.presenter.common.PagedListModel;

import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.common.ApkInfoBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import java.util.Iterator;
import java.util.List;

public class InstalledApkListLoader extends PagedListModel<ApkInfoCallback, ApkInfoBean> {

    @Override
    public void loadData() {
        List<ApkInfoBean> speedList = ApkManager.getInstance().getAllApkInfos();

        // 移除正在加速
        for (String packageName : ApkManager.getInstance().getSpeedPackageNames()) {
            // A new iterator is made for each speeding package, so every package in the speed set
            // is checked against the whole list.
            Iterator<ApkInfoBean> iterator = speedList.iterator();
            while (iterator.hasNext()) {
                if (packageName.equals(iterator.next().packageInfo.packageName)) {
                    iterator.remove();
                    // Only the first entry with a matching package name is removed, so a second
                    // entry with the same name stays in the list.
                    break;
                }
            }
        }

        // Only the list is set on this response, with no page counts.
        pageCallback.onSuccess(new EntityResponseBean.Builder()
                .setList(speedList)
                .build());
    }

    /**
     * Nothing is sent unless the login check passes (the dispatcher's onAlternate).
     */
    public void submitFeedback(Context context, String title, String content, int feedbackType, String exclusiveEmail) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Success and failure are both reported from inside this callback, after the
                // server replies.
                BoosterServerApi.requestServerAuth(context, exclusiveEmail, title, feedbackType, content, new CallbackDispatcher<String>() {
                    @Override
                    public void onSuccess(EntityResponseBean<String> response) {
                        // On success the event is tracked and a toast is shown, then the context
                        // is cast to Activity and finished, so the caller must pass an Activity.
                        GameSubmitEvents.trackGameSubmitSuccess();
                        ToastUtils.getInstance().showShortImmediate("已提交申请，感谢您的反馈");
                        ((Activity) context).finish();
                    }

                    @Override
                    public void onFailure(EntityResponseBean<String> bean) {
                        // The base failure handling runs before the server's message is shown in a
                        // long toast.
                        super.onFailure(bean);
                        ToastUtils.getInstance().showLongImmediate(bean.msg);
                    }
                });
            }
        };

        BoxApplication.instance.dispatch(new ClickDispatcher() {
            @Override
            public void onAlternate() {
                runnable.run();
            }
        });
    }
}
