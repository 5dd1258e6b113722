/*
 * Keeps a registry of shown dialogs for each Context and has a show method for each kind of dialog
 * the app uses. Each show method builds and configures a dialog, then hands it to showDialog.
 * showDialog skips finishing activities, shows the dialog through showWithLog and records it in
 * the list for its context; the zero-time branch of showPromptDialog is the only path that
 * bypasses it. findDialog, the two dismiss-by-class methods and dismissDialogs all read that map,
 * and removeDialog drops a dialog from every list. Callers share the one instance from
 * getInstance, so every screen works on the same map.
 */
package app.emoji;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import app.common.listener.BooleanCallback;
import app.common.listener.LoginConfigListener;
import app.common.listener.RegionCallback;
import app.common.listener.ViewBinder;
import app.dialog.AccountCancelDialog;
import app.dialog.AddressEditDialog;
import app.dialog.AppUpdateTipDialog;
import app.dialog.ArchiveListDialog;
import app.dialog.ArticleDialog;
import app.dialog.BaseDialog;
import app.dialog.BindPhoneDialog;
import app.dialog.CloseDialog;
import app.dialog.ChannelChangeDialog;
import app.dialog.CommentDialog;
import app.dialog.CommentReportDialog;
import app.dialog.ConfirmDialog;
import app.dialog.CountdownDialog;
import app.dialog.DatePickerDialog;
import app.dialog.DiscountCouponsDialog;
import app.dialog.DownloadBrowserDialog;
import app.dialog.GameSpeedDialog;
import app.dialog.GradientTipDialog;
import app.dialog.InvitationDialog;
import app.dialog.InviteCodeDialog;
import app.dialog.LocalizationDialog;
import app.dialog.LoginDialog;
import app.dialog.MessageDialog2;
import app.dialog.MessageDialog3;
import app.dialog.MessageDialog4;
import app.dialog.MessageDialog5;
import app.dialog.OpenPushDialog;
import app.dialog.PosterTipsDialog;
import app.dialog.PushDismissDialog;
import app.dialog.RegionDialog;
import app.main.dialog.RegionListDialog.SpeedChoiceDialog;
import app.dialog.RouteDialog;
import app.dialog.ShareDialog;
import app.dialog.TaskDialog;
import app.dialog.ViewClickDialog;
import case_.try_.final_.dialog.DeleteDialog;
import case_.try_.final_.dialog.InstallDialog;
import case_.try_.final_.dialog.InstallModeDialog;
import case_.try_.final_.dialog.InstallProgressDialog;
import case_.try_.final_.dialog.NoticeDialog;
import case_.try_.final_.dialog.RemindConfirmDialog;
import case_.try_.final_.dialog.ServiceChoiceDialog;
import case_.try_.final_.dialog.SpeedModeDialog;
import case_.try_.final_.dialog.SpeedSelectDialog;
import case_.try_.final_.dialog.UpdateDialog;
import case_.try_.final_.dialogs.GiftDetailDialog;
import case_.try_.final_.dialogs.GiftDialog;
import case_.try_.final_.dialogs.QuantityDialog;
import case_.try_.final_.dialogs.TipDialog;
import app.image.AppShareHelper;
import app.pay.huawei.ShareResultCallback;
import app.span.link.AgreementSpan;

import archive.DeleteListener;
import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.archive.ArchiveBean;
import cn.jaldenex.bean.common.ApkInfoBean;
import cn.jaldenex.bean.coupons.DiscountCouponsResultBean;
import cn.jaldenex.bean.game.GameDisplayHitBean;
import cn.jaldenex.bean.game.GameLocalizationBean;
import cn.jaldenex.bean.game.RegionInfo;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.bean.game.speed.GameSpeedCCBean;
import cn.jaldenex.bean.gift.GiftItemBean;
import cn.jaldenex.bean.gift.GiftOrderBean;
import cn.jaldenex.bean.settings.GameBoxUpdateBean;
import cn.jaldenex.bean.settings.RealNameAuthConfigBean;
import cn.jaldenex.bean.user.UserAddressInfo;
import cn.jaldenex.bean.user.UserReLoginBean;

import app.ui.callback2.ViewCallback;
import app.util.DialogMapFactory;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DialogManager {
    public static final int FLAG_OFF = 0;
    public static final int FLAG_ON = 1;
    /**
     * Set through double-checked locking in getInstance; volatile makes any thread that reads a
     * non-null value also see the fully constructed manager.
     */
    public static volatile DialogManager INSTANCE;
    /**
     * Keys are Context objects and values are the dialogs shown through showDialog for that
     * context. getDialogList creates a list on first lookup, and within this class only
     * dismissDialogs removes a key.
     */
    public Map<Object, List<Dialog>> dialogsByContext = DialogMapFactory.create();

    /**
     * The unlocked null check avoids synchronizing once the instance exists. The second check
     * inside the lock stops two threads that both saw null from each building a manager.
     */
    public static DialogManager getInstance() {
        if (INSTANCE == null) {
            synchronized (DialogManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DialogManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Lazily creates and stores an empty list, so any lookup through here registers the context
     * even if nothing is ever shown. findDialog, dismissDialogBySimpleName and showDialog all
     * share this side effect.
     */
    private List<Dialog> getDialogList(Context context) {
        List<Dialog> dialogs = dialogsByContext.get(context);
        if (dialogs == null) {
            dialogs = new ArrayList<>();
            dialogsByContext.put(context, dialogs);
        }
        return dialogs;
    }

    public void showAddressDialog(Context context, UserAddressInfo userAddressInfo, AddressEditDialog.OnSaveListener onSaveListener) {
        AddressEditDialog dialog = new AddressEditDialog(context);
        dialog.setInfo(userAddressInfo).setListener(onSaveListener);
        showDialog(context, dialog);
    }

    public void showConfirmDialog(Context context, ViewBinder onConfirmClickListener) {
        CountdownDialog dialog = new CountdownDialog(context);
        dialog.setRightListener(onConfirmClickListener);
        showDialog(context, dialog);
    }

    public void showPlainDialog(Context context) {
        UpdateDialog dialog = new UpdateDialog(context);
        showDialog(context, dialog);
    }

    public void showDefaultDialog(Context context) {
        ArticleDialog dialog = new ArticleDialog(context);
        showDialog(context, dialog);
    }

    /**
     * The message is formatted from application-wide resources via BoxApplication.instance with
     * entranceName filled in. The right button opens the QQ QR code for qqCode through
     * AppShareHelper, using the context passed here.
     */
    public void showLinkDialog(Context context, String entranceName, String qqCode) {
        MessageDialog3 dialog = new MessageDialog3(context);
        dialog.setLeftTextRes(R.string.H1);
        dialog.setRightTextRes(R.string.Z4);
        String text = BoxApplication.instance.getString(R.string.a3, entranceName);
        dialog.setContent(text);
        dialog.setRightListener((view, dialog1) -> AppShareHelper.getInstance().openQqQrCode(context, qqCode));
        getInstance().showDialog(context, dialog);
    }

    public void showTextDialog(Context context, String entranceName) {
        Resources r = context.getResources();
        String content = r.getString(R.string.Q3, entranceName);
        String cancelText = r.getString(R.string.P3);
        String confirmText = r.getString(R.string.n5);
        NoticeDialog dialog = new NoticeDialog(context);
        dialog.withContent(content);
        dialog.withCancelText(cancelText);
        dialog.withConfirmText(confirmText);
        showDialog(context, dialog);
    }

    public void showAlertDialog(Context context) {
        NoticeDialog dialog = new NoticeDialog(context);
        dialog.withTitle(context.getString(R.string.R3));
        dialog.withShowRemind(true);
        showDialog(context, dialog);
    }

    public void showSimpleDialog(Context context) {
        OpenPushDialog dialog = new OpenPushDialog(context);
        showDialog(context, dialog);
    }

    /**
     * callback becomes the confirm callback, and the close control is enabled as well.
     */
    public void showTitledDialog(Context context, BaseDialog.AppDialogCallback callback) {
        NoticeDialog dialog = new NoticeDialog(context);
        dialog.withTitle(context.getString(R.string.d4));
        dialog.withContent(context.getString(R.string.c4));
        dialog.withConfirmText(context.getString(R.string.b4));
        dialog.withShowClose(true);
        dialog.withConfirmCallback(callback);
        showDialog(context, dialog);
    }

    public void showHintDialog(Context context) {
        String content = context.getResources().getString(R.string.e4);
        InstallProgressDialog dialog = new InstallProgressDialog(context, content);
        showDialog(context, dialog);
    }

    public void showPairDialog(Context context, String gms, String sf) {
        ServiceChoiceDialog dialog = new ServiceChoiceDialog(context, gms, sf);
        showDialog(context, dialog);
    }

    public void showGameHitDialog(Context context, GameDisplayHitBean hitInfo, boolean showLogo, boolean visible, ShareResultCallback callback) {
        ShareDialog dialog = new ShareDialog(context);
        dialog.setGameInfo(hitInfo).setShowGameInfo(showLogo).setHideShareButton(visible).setListener(callback);
        showDialog(context, dialog);
    }

    public void showMessage(Context context, String title, String content, String url) {
        showMessageWithType(context, title, content, url, null, 0);
    }

    public void showMessageWithType(Context context, String title, String content, String imgUrl, String url, int shareType) {
        ShareDialog dialog = new ShareDialog(context);
        dialog.setTitle(title).setDescription(content).setImageUrl(url).setTargetUrl(imgUrl).setShareMode(shareType);
        showDialog(context, dialog);
    }

    public void showActionDialog(Context context, String title, String content, String imgUrl, String url, boolean forceRefresh, ShareResultCallback callback) {
        ShareDialog dialog = new ShareDialog(context);
        dialog.setTitle(title).setDescription(content).setImageUrl(url).setTargetUrl(imgUrl)
                .setHideShareButton(forceRefresh).setListener(callback);
        showDialog(context, dialog);
    }

    public void showOptionDialog(Context context, String title, String shareTitle, String imgUrl, boolean url, ShareResultCallback forceRefresh) {
        ShareDialog dialog = new ShareDialog(context);
        dialog.setTitle(title).setDescription(shareTitle).setTargetUrl(imgUrl)
                .setHideShareButton(url).setListener(forceRefresh);
        showDialog(context, dialog);
    }

    public void showGreetingDialog(Context context, String nickName) {
        String content = context.getResources().getString(R.string.g5, nickName);
        NoticeDialog dialog = new NoticeDialog(context);
        dialog.withContent(content);
        dialog.withConfirmText("好的");
        showDialog(context, dialog);
    }

    /**
     * Uses the imported app.dialog ConfirmDialog in its basic mode; exact-class lookups tell it
     * apart from the other ConfirmDialog classes used in this file.
     */
    public void showModeBasicDialog(Context context) {
        ConfirmDialog dialog = new ConfirmDialog(context, ConfirmDialog.getModeBasic());
        showDialog(context, dialog);
    }

    /**
     * Same app.dialog ConfirmDialog in its smart mode, with callback attached as the confirm
     * callback.
     */
    public void showModeSmartDialog(Context context, BaseDialog.AppDialogCallback callback) {
        ConfirmDialog dialog = new ConfirmDialog(context, ConfirmDialog.getModeSmart());
        dialog.withConfirmCallback(callback);
        showDialog(context, dialog);
    }

    public void showInputDialog(Context context, String content) {
        TipDialog dialog = new TipDialog(context);
        dialog.setTipText(content);
        showDialog(context, dialog);
    }

    public void showPackageDialog(Context context) {
        ViewClickDialog dialog = new ViewClickDialog(context);
        showDialog(context, dialog);
    }

    public void showGiftDialog(Context context, GiftItemBean giftItemBean) {
        GiftDialog giftDialog = new GiftDialog(context);
        giftDialog.setGift(giftItemBean);
        showDialog(context, giftDialog);
    }

    public void showBreakDialog(Context context, RemindConfirmDialog.ConfirmListener listener) {
        RemindConfirmDialog confirmDialog = new RemindConfirmDialog(context);
        confirmDialog.withListener(listener);
        showDialog(context, confirmDialog);
    }

    /**
     * Matches the exact runtime class, so subclasses are left open, and every match is dismissed
     * rather than only the first. An unknown context does nothing, and unlike getDialogList no
     * entry is created.
     */
    public void dismissDialogsOfClass(Context context, Class aClass) {
        List<Dialog> dialogs = dialogsByContext.get(context);
        if (dialogs != null) {
            // A copy is walked, as dismiss removes the dialog from the list through removeDialog.
            Iterator<Dialog> iterator = new ArrayList<>(dialogs).iterator();
            while (iterator.hasNext()) {
                Dialog dialog = iterator.next();
                try {
                    if (dialog.getClass().equals(aClass)) {
                        // 当前dialog的class，匹配传入class
                        dialog.dismiss();
                        // The entry is removed only after dismiss returns normally.
                        dialogs.remove(dialog);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Compares simple names only, so same-named classes from different packages also match. It
     * stops after the first match; dismiss takes the dialog off the list through removeDialog.
     * An unknown context gets an empty list created.
     */
    public void dismissDialogBySimpleName(Context context, Class aClass) {
        List<Dialog> dialogList = getDialogList(context);
        for (Dialog dialog : dialogList) {
            if (dialog.getClass().getSimpleName().equals(aClass.getSimpleName())) {
                dialog.dismiss();
                break;
            }
        }
    }

    /**
     * No context is given, so every list is searched. List.remove drops only the first equal
     * element, which is enough because showDialog never adds a dialog already in that list. Lists
     * left empty stay in the map.
     */
    public void removeDialog(BaseDialog aDialog) {
        // 删除对象
        for (List<Dialog> dialogs : dialogsByContext.values()) {
            dialogs.remove(aDialog);
        }
    }

    public void showListDialog(Context context, InstallModeDialog.ModeSelectListener
            modeSelectListener) {
        InstallModeDialog modeDialog = new InstallModeDialog(context);
        modeDialog.setListener(modeSelectListener);
        showDialog(context, modeDialog);
    }

    public void showCaseDialog(Context context, InvitationDialog.SubmitListener submitListener) {
        InvitationDialog.Builder builder = new InvitationDialog.Builder(context);
        InvitationDialog dialog = builder.build();
        dialog.setListener(submitListener);
        showDialog(context, dialog);
    }

    public void showDefaultChoiceDialog(Context context, BaseDialog.AppDialogCallback callback) {
        DeleteDialog dialog = new DeleteDialog(context);
        dialog.withConfirmCallback(callback);
        showDialog(context, dialog);
    }

    public void showEmptyStateDialog(Context context) {
        InstallDialog dialog = new InstallDialog(context);
        showDialog(context, dialog);
    }

    /**
     * Returns the first dialog whose runtime class equals aClass exactly, or null; a subclass of
     * aClass is not returned. The cast to Dlg is unchecked, so a caller whose target type does not
     * fit aClass gets a ClassCastException at its assignment rather than here. An unknown context
     * gets an empty list registered before the search.
     */
    public <Dlg extends BaseDialog> Dlg findDialog(Context context, Class aClass) {
        List<Dialog> dialogList = getDialogList(context);
        for (Dialog dialog : dialogList) {
            if (dialog.getClass().equals(aClass)) {
                return (Dlg) dialog;
            }
        }
        return null;
    }

    /**
     * Uses the ConfirmDialog from case_.try_.final_.dialog, not the imported app.dialog one, so
     * findDialog or dismissDialogsOfClass must be given this exact class to reach it.
     */
    public void showNewDialog(Context context) {
        case_.try_.final_.dialog.ConfirmDialog dialog = new case_.try_.final_.dialog.ConfirmDialog(context);
        showDialog(context, dialog);
    }

    /**
     * bean must be non-null because its fields are read first. Only antiAddiction true with
     * certified false selects the Yes texts and reports true. For example (true, false) gives the
     * Yes texts and true, while (true, true) or (false, false) give the No texts and false. The
     * left button is hidden, so the callback runs only from the right button.
     */
    public void showDownloadLimitDialog(Context context, boolean antiAddiction
            , boolean certified, RealNameAuthConfigBean bean, BooleanCallback callback) {
        String title = bean.downloadLimitNoPopupTitle;
        String content = bean.downloadLimitNoPopupContent;

        // Final so the anonymous right-button listener can capture it; it is fixed when the dialog
        // is built, not when the button is pressed.
        final boolean newState;

        if (antiAddiction && !certified) {
            title = bean.downloadLimitYesPopupTitle;
            content = bean.downloadLimitYesPopupContent;

            newState = true;
        } else {
            newState = false;
        }

        MessageDialog3 dialog = new MessageDialog3(context);
        dialog.setTitleText(title).setContent(content)
                .setRightText("我知道了")
                .setHideLeftButton(true)
                .setRightListener(new ViewBinder() {
                    @Override
                    public void onViewBound(View view, BaseDialog aDialog) {
                        if (callback != null) {
                            callback.onResult(newState);
                        }
                    }
                });
        showDialog(context, dialog);
    }

    /**
     * Same selection as showDownloadLimitDialog but with the In and Out texts. antiAddiction true
     * with certified false shows the In texts and reports true; any other pair shows the Out texts
     * and reports false. bean must be non-null.
     */
    public void showAntiAddictionDialog(Context context, boolean antiAddiction
            , boolean certified, RealNameAuthConfigBean bean, BooleanCallback callback) {
        String title = bean.antiAddictionOutPopupTitle;
        String content = bean.antiAddictionOutPopupContent;

        final boolean newState;
        if (antiAddiction && !certified) {
            title = bean.antiAddictionInPopupTitle;
            content = bean.antiAddictionInPopupContent;

            newState = true;
        } else {
            newState = false;
        }

        MessageDialog3 dialog = new MessageDialog3(context);
        dialog.setTitleText(title).setContent(content)
                .setRightText("我知道了")
                .setHideLeftButton(true)
                .setRightListener(new ViewBinder() {
                    @Override
                    public void onViewBound(View view, BaseDialog aDialog) {
                        if (callback != null) {
                            callback.onResult(newState);
                        }
                    }
                });
        showDialog(context, dialog);
    }

    /**
     * desc becomes the gradient line and content the subtitle; the Builder produces the dialog
     * before it is registered.
     */
    public void showFormDialog(Context context, int imgRes, CharSequence title
            , CharSequence desc, CharSequence content, CharSequence buttonText) {
        GradientTipDialog.Builder builder = new GradientTipDialog.Builder(context);
        builder.setIconRes(imgRes).setTitle(title)
                .setGradientText(desc)
                .setSubtitle(content)
                .setButtonText(buttonText);
        GradientTipDialog dialog = builder.build();
        showDialog(context, dialog);
    }

    /**
     * Always cancelable; use showProgressDialog to choose otherwise.
     */
    public void showProgress(Context context, String content) {
        showProgressDialog(context, content, true);
    }

    /**
     * Reuses a MessageDialog2 already registered for this context, so repeated calls update one
     * dialog's message instead of stacking new ones. showDialog then shows that dialog again
     * without adding a second entry. cancelable is reapplied on every call.
     */
    public void showProgressDialog(Context context, String content, boolean cancelable) {
        MessageDialog2 dialog = findDialog(context, MessageDialog2.class);
        if (dialog == null) {
            dialog = new MessageDialog2(context);
        }
        dialog.setMessage(content);
        dialog.setCancelable(cancelable);
        showDialog(context, dialog);
    }

    /**
     * Same reuse as showProgressDialog, but for ChannelChangeDialog; flag goes to setType and the
     * dialog is always made non-cancelable.
     */
    public void showLoadingDialog(Context context, int flag) {
        ChannelChangeDialog dialog = findDialog(context, ChannelChangeDialog.class);
        if (dialog == null) {
            dialog = new ChannelChangeDialog(context);
        }
        dialog.setType(flag);
        dialog.setCancelable(false);
        showDialog(context, dialog);
    }

    public void showGiftOrderDialog(Context context, GiftItemBean giftItemBean, GiftDetailDialog.OnUseListener listener) {
        GiftDetailDialog dialog = new GiftDetailDialog(context);
        dialog.setGift(giftItemBean).setUseListener(listener);
        showDialog(context, dialog);
    }

    /**
     * Registers the dialog under its own host context rather than a caller-supplied one, so later
     * lookups and dismissDialogs must use that same context to reach it.
     */
    public void showDialogFor(BaseDialog baseDialog) {
        Context context = baseDialog.getHostContext();
        showDialog(context, baseDialog);
    }

    /**
     * The dialog is made non-cancelable, so the user cannot cancel it and must act on it through
     * its own controls.
     */
    public void showGiftOrderResult(Context context, int num, GiftOrderBean bean, QuantityDialog.QuantityListener listener) {
        QuantityDialog dialog = new QuantityDialog(context);
        dialog.setQuantity(bean.score).setLimit(num)
                .setUnitPrice(bean.id).setListener(listener)
                .withCancelable(false);
        showDialog(context, dialog);
    }

    public void showSpeedListDialog(Context context, List<GameSpeedCCBean> list, RegionCallback.SpeedListener listener) {
        GameSpeedDialog gameSpeedDialog = new GameSpeedDialog(context);
        gameSpeedDialog.setSpeedList(list).setItemListener(listener);
        showDialog(context, gameSpeedDialog);
    }

    public void showDismissableDialog(Context context, DialogInterface.OnDismissListener onDismissListener) {
        CloseDialog dialog = new CloseDialog(context);
        dialog.withOnDismissListener(onDismissListener);
        showDialog(context, dialog);
    }

    public void showChoiceDialog(Context context, InviteCodeDialog.OnSubmitListener onSubmitListener) {
        InviteCodeDialog dialog = new InviteCodeDialog(context);
        dialog.withListener(onSubmitListener);
        showDialog(context, dialog);
    }

    public void showCouponDialog(Context context, DiscountCouponsResultBean result, BaseDialog.AppDialogCallback callback) {
        DiscountCouponsDialog dialog = new DiscountCouponsDialog(context, result);
        dialog.withConfirmCallback(callback);
        showDialog(context, dialog);
    }

    public void showRequestDialog(Context context, LoginConfigListener configListener) {
        LoginDialog dialog = new LoginDialog(context, configListener);
        showDialog(context, dialog);
    }

    /**
     * Link movement is enabled for the span text from AgreementSpan. callback may be null, and
     * only its onConfirm is called, from the right button.
     */
    public void showNoticeDialog(Context context, BaseDialog.AppDialogCallback callback) {
        MessageDialog3 dialog = new MessageDialog3(context);
        dialog.setLinkMovement(true);
        dialog.setTitleRes(R.string.X3);
        dialog.setContent(AgreementSpan.buildAgreementText(context));
        dialog.setLeftTextRes(R.string.f4);
        dialog.setRightTextRes(R.string.i1);
        dialog.setKeepRightWidth(true);
        dialog.setRightListener(new ViewBinder() {
            @Override
            public void onViewBound(View view, BaseDialog aDialog) {
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        showDialog(context, dialog);
    }

    /**
     * limitTime is in milliseconds and is truncated to whole minutes: 150000 gives 2 and anything
     * under 60000 gives 0. The left button is hidden, and the callback receives true only from the
     * right button.
     */
    public void showTimeLimitDialog(Context context, long limitTime, BooleanCallback booleanCallback) {
        MessageDialog3 dialog = new MessageDialog3(context);
        dialog.setTitleRes(R.string.m1);
        long min = limitTime / 1000 / 60;
        dialog.setContent(context.getResources().getString(R.string.l1, String.valueOf(min)))
                .setLeftTextRes(R.string.n1)
                .setRightTextRes(R.string.o1)
                .setHideLeftButton(true);
        dialog.setRightListener(new ViewBinder() {
            @Override
            public void onViewBound(View view, BaseDialog aDialog) {
                if (booleanCallback != null) {
                    booleanCallback.onResult(true);
                }
            }
        });
        showDialog(context, dialog);
    }

    /**
     * Does nothing when the context's activity is finishing, so the dialog is neither shown nor
     * recorded and none of its buttons can fire. The list stores what showWithLog returns. A
     * dialog already in the list, such as one reused by showProgressDialog, is shown again without
     * a second entry.
     */
    public void showDialog(Context context, BaseDialog baseDialog) {
        if (ViewUtils.isActivityFinishing(context)) {
            return;
        }
        List<Dialog> dialogList = getDialogList(context);
        if (!dialogList.contains(baseDialog)) {
            dialogList.add(baseDialog.showWithLog());
        } else {
            baseDialog.showWithLog();
        }
    }

    /**
     * Shares title I3 with showWarningDialog; the left button is hidden, so binder on the right
     * button is the only button action.
     */
    public void showSimpleConfirm(Context context, ViewBinder binder) {
        MessageDialog3 dialog = new MessageDialog3(context);
        dialog.setTitleRes(R.string.I3);
        dialog.setContentRes(R.string.G3);
        dialog.setRightTextRes(R.string.Z3);
        dialog.setHideLeftButton(true);
        dialog.setRightListener(binder);
        showDialog(context, dialog);
    }

    /**
     * Built through buildReLoginDialog, so a null reLoginBean is accepted here.
     */
    public void showReLoginDialog(Context context, UserReLoginBean reLoginBean, ViewBinder binder) {
        showDialog(context, buildReLoginDialog(context, reLoginBean, binder));
    }

    public void showTryDialog(Context context, SpeedModeDialog.SpeedSelectListener speedSelectListener) {
        SpeedModeDialog dialog = new SpeedModeDialog(context);
        dialog.setListener(speedSelectListener);
        showDialog(context, dialog);
    }

    public void showNamedDialog(Context context, String content, SpeedSelectDialog.SpeedListener listener) {
        SpeedSelectDialog dialog = new SpeedSelectDialog(context, content);
        dialog.withListener(listener);
        showDialog(context, dialog);
    }

    public void showApkListDialog(Context context, List<ApkInfoBean> apkInfos, app.main.dialog.ListDialog.AppListPopup.AppSelectListener callback) {
        app.main.dialog.ListDialog.AppListPopup appListPopup = new app.main.dialog.ListDialog.AppListPopup(context);
        appListPopup.setApkList(apkInfos).setCallback(callback);
        showDialog(context, appListPopup);
    }

    public void showArchiveDialog(Context context, List<ArchiveBean> list, ViewCallback<ArchiveBean> listener) {
        ArchiveListDialog dialog = new ArchiveListDialog(context);
        dialog.setArchives(list).setSelectListener(listener);
        showDialog(context, dialog);
    }

    /**
     * tips becomes the title and resume the content; only the right button is shown, and listener
     * handles it.
     */
    public void showTitleContentDialog(Context context, String tips, String resume, ViewBinder listener) {
        MessageDialog3 dialog = new MessageDialog3(context);
        dialog.setTitleText(tips).setContent(resume);
        dialog.setRightTextRes(R.string.V2).setHideLeftButton(true).setRightListener(listener);
        showDialog(context, dialog);
    }

    public void showHitDialog(Context context, GameDisplayHitBean gameDisplayHitBean, ShareResultCallback shareResultCallback) {
        PosterTipsDialog dialog = new PosterTipsDialog(context, gameDisplayHitBean, shareResultCallback);
        showDialog(context, dialog);
    }

    public void showConstDialog(Context context, BindPhoneDialog.OnPhoneBindListener onPhoneBindListener) {
        BindPhoneDialog bindPhoneDialog;
        bindPhoneDialog = new BindPhoneDialog(context);
        bindPhoneDialog.setListener(onPhoneBindListener);
        showDialog(context, bindPhoneDialog);
    }

    /**
     * cancelCallback is attached as the dialog's cancel callback; showUseNormalRoute goes to the
     * constructor.
     */
    public void showSwitchDialog(Context context, boolean showUseNormalRoute, BaseDialog.CancelCallback cancelCallback) {
        RouteDialog switchDialog = new RouteDialog(context, showUseNormalRoute);
        switchDialog.withCancelCallback(cancelCallback);
        showDialog(context, switchDialog);
    }

    public void showReturnDialog(Context context, String gameName, int ccId, int designator, DeleteListener listener) {
        CommentDialog dialog = new CommentDialog(context, gameName, ccId, designator, listener);
        showDialog(context, dialog);
    }

    public void showRegionDialog(Context context, List<RegionInfo> regionInfoList, GameSpeedCCBean ownerCCBean, RegionCallback.RegionListener regionListener) {
        RegionDialog dialog = new RegionDialog(context);
        dialog.setRegions(regionInfoList).setGameSpeedBean(ownerCCBean).setListener(regionListener);
        showDialog(context, dialog);
    }

    public void showUpdateDialog(Context context, GameBoxUpdateBean bean, boolean supportSkip) {
        AppUpdateTipDialog dialog = new AppUpdateTipDialog(context);
        dialog.setUpdateBean(bean).setHideSkip(supportSkip);
        showDialog(context, dialog);
    }

    public void showCommentDialog(Context context, CommentItemBean commentItemBean) {
        CommentReportDialog reportDialog = new CommentReportDialog(context, commentItemBean);
        showDialog(context, reportDialog);
    }

    /**
     * This ConfirmDialog comes from case_.try_.final_.dialogs and is a class of its own for
     * findDialog and dismissDialogsOfClass.
     */
    public void showCheckDialog(Context context, boolean isShowGame, String title, case_.try_.final_.dialogs.ConfirmDialog.ConfirmListener listener) {
        case_.try_.final_.dialogs.ConfirmDialog dialog = new case_.try_.final_.dialogs.ConfirmDialog(context);
        dialog.setShowCancel(isShowGame).setContent(title).setListener(listener);
        showDialog(context, dialog);
    }

    /**
     * Fixed to showNames false; call showButtonsDialog directly to pass true.
     */
    public void showTwoButtonDialog(Context context, String confirmTitle, View.OnClickListener onCancelListener
            , View.OnClickListener onConfirmClickListener) {
        showButtonsDialog(context, confirmTitle, onCancelListener, onConfirmClickListener, false);
    }

    /**
     * A null bean is replaced by a default one, and the template choice then depends on that
     * bean's default fields. A non-zero mType picks i4 with no arguments. Otherwise an empty or
     * null time picks h4 with the nickname, and a non-empty time picks g4 with nickname and time.
     * The dialog is returned unshown, so the caller decides when to register it.
     */
    public PushDismissDialog buildReLoginDialog(Context context, UserReLoginBean bean, ViewBinder okListener) {
        if (bean == null) {
            bean = new UserReLoginBean();
        }
        Resources re = context.getResources();
        String noticeTemplate;
        String nickName = bean.nickName;
        String lastLogin = bean.time;
        if (bean.mType != 0) {
            noticeTemplate = re.getString(R.string.i4);
        } else if (TextUtils.isEmpty(lastLogin)) {
            noticeTemplate = re.getString(R.string.h4, nickName);
        } else {
            noticeTemplate = re.getString(R.string.g4, nickName, lastLogin);
        }

        PushDismissDialog dialog = new PushDismissDialog(context);
        // Html.fromHtml parses the chosen template, so markup in those string resources is
        // rendered. The dialog is not cancelable from creation and its left button is hidden,
        // which leaves okListener on the right button as its only button action.
        dialog.setTitleRes(R.string.l4)
                .setContent(Html.fromHtml(noticeTemplate))
                .setLeftTextRes(R.string.j4).setRightTextRes(R.string.k4)
                .setHideLeftButton(true)
                .setCancelableOnCreate(false)
                .setRightListener(okListener);
        return dialog;
    }

    public void showTextCallbackDialog(Context context, String title, BaseDialog.AppDialogCallback appDialogCallback) {
        DownloadBrowserDialog dialog = new DownloadBrowserDialog(context, title);
        dialog.withConfirmCallback(appDialogCallback);
        showDialog(context, dialog);
    }

    public void showTimedDialog(Context context, int year, int month, int day, DatePickerDialog.DateSetCallback callback) {
        DatePickerDialog dialog = new DatePickerDialog(context);
        dialog.setYear(year).setMonth(month).setDay(day).setCallback(callback);
        showDialog(context, dialog);
    }

    public void showWarningDialog(Context context, ViewBinder rightListener) {
        MessageDialog3 dialog = new MessageDialog3(context);
        dialog.setTitleRes(R.string.I3);
        dialog.setContentRes(R.string.E3);
        dialog.setLeftTextRes(R.string.S3);
        dialog.setRightTextRes(R.string.z2);
        dialog.setHideLeftButton(true);
        dialog.setRightListener(rightListener);
        showDialog(context, dialog);
    }

    /**
     * Dismisses from a copy, so any change to the list during dismiss cannot disturb the loop. A
     * dismiss that throws is logged and the remaining dialogs are still dismissed.
     */
    public void dismissDialogs(Context context) {
        List<Dialog> dialogList = dialogsByContext.get(context);
        if (dialogList != null) {
            for (Dialog dialog : new ArrayList<>(dialogList)) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Cleared even when some dismiss calls threw, so no dialog of this context stays
            // tracked.
            dialogList.clear();
        }
        // Runs whether or not a list existed; removing a missing key does nothing.
        dialogsByContext.remove(context);
    }

    /**
     * aperture becomes the game name and showNames goes to the constructor of the ListDialog
     * ConfirmDialog, yet another ConfirmDialog class for exact-class lookups.
     */
    public void showButtonsDialog(Context context, String aperture, View.OnClickListener onCancelListener,
                                  View.OnClickListener onConfirmListener, boolean showNames) {
        app.main.dialog.ListDialog.ConfirmDialog dialog = new app.main.dialog.ListDialog.ConfirmDialog(context, showNames);
        dialog.setGameName(aperture)
                .setCancelListener(onCancelListener)
                .setConfirmListener(onConfirmListener);
        showDialog(context, dialog);
    }

    public void showLocalizationDialog(Context context, GameLocalizationBean bean, BaseDialog.AppDialogCallback callback) {
        LocalizationDialog dialog = new LocalizationDialog(context, bean);
        dialog.withConfirmCallback(callback);
        showDialog(context, dialog);
    }

    public void showListItemDialog(Context context, app.main.dialog.ListDialog.OptionDialog.OptionListener listener) {
        app.main.dialog.ListDialog.OptionDialog optionDialog = new app.main.dialog.ListDialog.OptionDialog(context);
        optionDialog.setListener(listener);
        showDialog(context, optionDialog);
    }

    /**
     * A timeLeft of exactly 0 shows a task ConfirmDialog directly with show(), bypassing
     * showDialog. That dialog is not registered for this context, the finishing check is skipped
     * and listener is not attached. Any other value, negative included, builds a TaskDialog with
     * that remaining time.
     */
    public void showPromptDialog(Context context, int imgRes, CharSequence title, int timeLeft, TaskDialog.Listener listener) {
        if (timeLeft == 0) {
            new app.ui.dialog.task.ConfirmDialog(context).show();
            return;
        }
        TaskDialog build = new TaskDialog.Builder(context).iconRes(imgRes).title(title).remainTime(timeLeft).build();
        build.setListener(listener);
        showDialog(context, build);
    }

    /**
     * flag goes to setMode; appDialogCallback is attached as the confirm callback.
     */
    public void showIdTextDialog(Context context, int flag, String userName, BaseDialog.AppDialogCallback appDialogCallback) {
        AccountCancelDialog cancelDialog = new AccountCancelDialog(context);
        cancelDialog.setMode(flag).setUserName(userName).withConfirmCallback(appDialogCallback);
        showDialog(context, cancelDialog);
    }

    public void showMessageDismissDialog(Context context, CharSequence message, DialogInterface.OnDismissListener dismissListener) {
        MessageDialog5 dialog = new MessageDialog5(context);
        dialog.setMessageText(message).withOnDismissListener(dismissListener);
        showDialog(context, dialog);
    }

    public void showRegionSelectDialog(Context context, List<RegionInfo> regions, GameSpeedCCBean ccBean, RegionCallback.RegionListener listener) {
        SpeedChoiceDialog listDialog = new SpeedChoiceDialog(context);
        listDialog.setRegions(regions).setCcBean(ccBean).setListener(listener);
        showDialog(context, listDialog);
    }

    /**
     * Built through MessageDialog4.Builder, then registered like any other dialog.
     */
    public void showTitledMessageDialog(Context context, int icon, CharSequence title, CharSequence message) {
        MessageDialog4 dialog = new MessageDialog4.Builder(context).iconRes(icon)
                .title(title).message(message).build();
        showDialog(context, dialog);
    }
}
