/*
 * Shows a server-configured prompt, at most once per calendar day, that can send the user to the
 * app's market page. showWithListener stores the caller's click listener; if no configuration is
 * cached yet, it requests one with PraisePopupConfigRequest. The success callback caches that bean
 * and then calls showPopup, so the first display waits for the network. showPopup checks the
 * enable flag, then the date kept in the "GameHighPraiseHelper" preferences, then the context, and
 * only then builds the dialog. The singleton keeps the config, the listener and the preferences
 * for the whole process.
 */
package case_.try_.finally_.throws_.praise;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import app.util.ViewUtils;
import app.dialog.BaseDialog;
import app.dialog.MessageDialog3;
import app.emoji.DialogManager;
import app.core.manager.common.time.DateFormatter;
import box.core.helper.store.MarketHelper;
import app.common.listener.ViewBinder;
import app.net.request.ApiRequest;
import app.net.request.callback.CallbackDispatcher;
import app.net.request.api.game.comment.PraisePopupConfigRequest;

import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.comment.PraisePopupBean;
import cn.jaldenex.bean.request.EntityResponseBean;

public class HighPraisePopupHelper {

    public static volatile HighPraisePopupHelper sInstance;

    public static HighPraisePopupHelper getInstance() {
        if (sInstance == null) {
            synchronized (HighPraisePopupHelper.class) {
                if (sInstance == null) {
                    sInstance = new HighPraisePopupHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * Holds only the "date" key, which is the formatted day of the last showing.
     */
    public SharedPreferences mPreferences;
    /**
     * Set once a request succeeds and never cleared. A config whose status is not 1 therefore
     * stops both further requests and the popup for as long as the process lives.
     */
    public PraisePopupBean mPopupBean;

    /**
     * Replaced on every showWithListener call, so a dialog already on screen calls whichever
     * listener was set last.
     */
    public View.OnClickListener mClickListener;

    public HighPraisePopupHelper() {
        mPreferences = BoxApplication.instance.getSharedPreferences("GameHighPraiseHelper", Context.MODE_PRIVATE);
    }

    private void requestPopup(final Context context) {
        ApiRequest<PraisePopupBean> request = new PraisePopupConfigRequest();
        request.setListener(new CallbackDispatcher<PraisePopupBean>() {
            @Override
            public void onSuccess(EntityResponseBean<PraisePopupBean> responseBean) {
                super.onSuccess(responseBean);

                mPopupBean = responseBean.data;
                showPopup(context);
            }

            @Override
            public void onFailure(EntityResponseBean<PraisePopupBean> responseBean) {
                // On failure nothing is shown and mPopupBean stays null, so the next show call
                // requests the config again.
                super.onFailure(responseBean);
            }
        });
        request.execute();
    }

    private void showPopup(Context context) {
        //提示弹窗
        if(mPopupBean == null || mPopupBean.popupStatus != 1) {
            return;
        }

        String format = DateFormatter.getInstance().formatChineseDate(System.currentTimeMillis());
        String date = mPreferences.getString("date", "");
        if (!TextUtils.isEmpty(date) && date.equals(format)) {
            //日期相等为同一天
            return;
        }

        // The date is saved before the context check, so a finishing activity still uses up that
        // day's one showing.
        mPreferences.edit().putString("date", format).apply();

        if (context == null || ViewUtils.isActivityFinishing(context)) {
            return;
        }

        String title = mPopupBean.popupTitle;
        String content = mPopupBean.popupContent;
        String left = mPopupBean.cancelButtonCopywriting;
        String right = mPopupBean.forwardButtonCopywriting;

        MessageDialog3 messageDialog3 = new MessageDialog3(context);
        messageDialog3.setAutoLink(true);
        messageDialog3.setTitle(title);
        messageDialog3.setContent(content);
        messageDialog3.setLeftText(left);
        messageDialog3.setRightText(right);
        messageDialog3.setCancelableOnCreate(false);
        messageDialog3.setHideLeftButton(true);

        // The left button is hidden, so the visible paths are cancel and the right button. Both
        // call mClickListener with a null view; the right button then also opens the market page
        // for this app's own package name.
        messageDialog3.setCancelListener(new ViewBinder() {
            @Override
            public void onViewBound(View parent, BaseDialog dialog) {
                if (mClickListener != null) {
                    mClickListener.onClick(null);
                }
            }
        });
        messageDialog3.setRightListener(new ViewBinder() {
            @Override
            public void onViewBound(View parent, BaseDialog dialog) {
                if (mClickListener != null) {
                    mClickListener.onClick(null);
                }
                MarketHelper.openMarket(context, context.getPackageName());
            }
        });
        DialogManager.getInstance().showDialogFor(messageDialog3);
    }

    public void show(Context context) {
        showWithListener(context, null);
    }

    public void showWithListener(Context context, View.OnClickListener listener) {
        mClickListener = listener;

        if (mPopupBean == null) {
            requestPopup(context);

            return;
        }
        showPopup(context);
    }
}
