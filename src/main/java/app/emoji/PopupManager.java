/*
 * Routes the app's startup dialogs through the shared WindowQueue, using each dialog's type
 * constant as its priority and its class name as its name. Every show method builds its dialog and
 * calls tryShow. With force set, tryShow only queues an entry that is not ready. Without it,
 * tryShow either queues a ready entry or drops the dialog's entry, then asks the queue to show its
 * top window. When the queue then has no windows, a splash ad runs, followed by a free speed popup
 * for logged-in non-VIP users.
 */
package app.emoji;

import android.app.Activity;

import app.dialog.AnnouncementDialog;
import app.dialog.AppUpdateTipDialog;
import app.dialog.BaseDialog;
import app.dialog.DiscountCouponsDialog;
import app.dialog.NoticeDialog;
import app.dialog.OpenPushDialog;
import case_.try_.final_.window.ManagedWindow;
import case_.try_.final_.window.WindowEntry;
import case_.try_.final_.window.WindowQueue;
import case_.try_.final_.window.WindowType;
import app.common.listener.ViewBinder;
import app.message.AdManager;
import app.navigation.WebPageNavigator;
import app.pay.huawei.UserManager;

import cn.jaldenex.bean.coupons.DiscountCouponsResultBean;
import cn.jaldenex.bean.data.AnnouncementNoticeBean;
import cn.jaldenex.bean.settings.GameBoxUpdateBean;
import cn.jaldenex.bean.user.UserReLoginBean;

public class PopupManager {

    /**
     * Priority values passed to WindowEntry. The mapping as used: notice dialog 103, re-login 102,
     * push settings dialog 101, update dialog 100, announcement 99, coupons 98.
     */
    public static final int TYPE_COUPONS = 98;
    public static final int TYPE_ANNOUNCEMENT = 99;
    public static final int TYPE_UPDATE_NOTICE = 103;
    public static final int TYPE_NOTICE = 101;
    public static final int TYPE_RELOGIN = 102;
    public static final int TYPE_SETTINGS = 100;

    /**
     * Clears every queued entry, including placeholders left by showAllDialogs.
     */
    public void resetState() {
        WindowQueue.getInstance().reset();
    }

    /**
     * The entry's name is the window's class name, which is also the key that removeWindow uses in
     * tryShow.
     */
    private void showDialog(ManagedWindow window, int windowType, boolean ready) {
        WindowEntry entry = new WindowEntry.Builder()
                .setPriority(windowType)
                .setType(WindowType.DIALOG)
                .setWindow(window)
                .setReady(ready)
                .setName(window.getClassName()).build();

        WindowQueue.getInstance().addWindow(entry);
    }

    /**
     * Every call passes force=true, so the six dialogs are only queued as not-ready placeholders.
     * Nothing is shown and no splash ad runs here. Later calls with force=false then mark each
     * placeholder ready or remove it. The beans are empty defaults, and the re-login binder and
     * coupon callback are null.
     */
    public void showAllDialogs(final Activity activity) {
        showNotice(activity, true, false);
        showReLogin(activity, new UserReLoginBean(), true, false, null);
        showSettings(activity, true, false);
        showUpdate(activity, new GameBoxUpdateBean(), true, false);
        showAnnouncement(activity, new AnnouncementNoticeBean(), true, false);
        showCoupons(activity, new DiscountCouponsResultBean(), true, false, null);
    }


    /**
     * Example: showNotice(a, false, true) queues a ready NoticeDialog entry with priority 103 and
     * shows the top window. showNotice(a, false, false) removes the NoticeDialog entry by class
     * name and shows whatever is now on top. The force argument takes precedence, so ready is
     * ignored when force is true.
     */
    private void tryShow(final Activity activity,
                         ManagedWindow window,
                         int windowType,
                         boolean force,
                         boolean ready) {
        if (force) {
            showDialog(window, windowType, false);
        } else {
            if (ready) {
                showDialog(window, windowType, true);
                WindowQueue.getInstance().showTopWindow(activity);
            } else {
                WindowQueue.getInstance().removeWindow(window.getClassName());
                WindowQueue.getInstance().showTopWindow(activity);
            }
            // Checked only on the non-forced path, after each dialog is resolved. The splash ad
            // therefore follows the resolution after which hasWindows reports an empty queue.
            if (!WindowQueue.getInstance().hasWindows()) {
                AdManager.getInstance().showSplashAd(activity, new Runnable() {
                    @Override
                    public void run() {
                        // Runs as the splash ad's completion callback. The page opens only for a
                        // logged-in user who is not currently VIP.
                        if (UserManager.getInstance().isLogin() && !UserManager.getInstance().isVipNow()) {
                            WebPageNavigator.openFreeSpeedPopup(activity);
                        }
                    }
                });
            }
        }
    }

    public void showNotice(Activity activity, boolean force, boolean ready) {
        NoticeDialog byMessage =  new NoticeDialog(activity);
        tryShow(activity, byMessage, TYPE_UPDATE_NOTICE, force, ready);
    }

    public void showReLogin(Activity activity,
                            UserReLoginBean bean,
                            boolean force,
                            boolean ready,
                            ViewBinder binder) {
        // DialogManager builds the re-login dialog from the bean and binder; the binder may be
        // null.
        tryShow(activity, DialogManager.getInstance().buildReLoginDialog(activity, bean, binder),
                TYPE_RELOGIN, force, ready);
    }

    public void showSettings(Activity activity, boolean force, boolean ready) {
        OpenPushDialog byMessage =  new OpenPushDialog(activity);
        tryShow(activity, byMessage, TYPE_NOTICE, force, ready);
    }

    public void showUpdate(Activity activity,
                           GameBoxUpdateBean bean,
                           boolean force,
                           boolean ready) {
        AppUpdateTipDialog byMessage =  new AppUpdateTipDialog(activity);
        // setHideSkip(false) keeps the skip option visible on the update dialog.
        tryShow(activity, byMessage.setUpdateBean(bean).setHideSkip(false), TYPE_SETTINGS, force, ready);
    }

    public void showAnnouncement(Activity activity,
                                 AnnouncementNoticeBean bean,
                                 boolean force,
                                 boolean ready) {
        AnnouncementDialog byMessage =  new AnnouncementDialog(activity, bean);
        tryShow(activity, byMessage, TYPE_ANNOUNCEMENT, force, ready);
    }

    public void showCoupons(Activity activity,
                            DiscountCouponsResultBean bean,
                            boolean force,
                            boolean ready,
                            BaseDialog.AppDialogCallback callback) {
        DiscountCouponsDialog byMessage =  new DiscountCouponsDialog(activity, bean);
        // The callback may be null, as showAllDialogs passes null.
        byMessage.withConfirmCallback(callback);
        tryShow(activity, byMessage, TYPE_COUPONS, force, ready);
    }

    public static volatile PopupManager instance = null;

    public static PopupManager getInstance() {
        if (instance == null) {
            synchronized (PopupManager.class) {
                if (instance == null) {
                    instance = new PopupManager();
                }
            }
        }
        return instance;
    }
}
