/*
 * Runs actions that need a logged-in user. When no login is in place, the action is held as a
 * single pending listener. When UserManager reports mode 1 with a logged-in user, the pending
 * listener is resumed after an optional 500 ms delay. Any other mode cancels it with 0 and clears
 * play and upload state.
 */
package cn.jaldenex.application;

import app.pay.huawei.UserManager;
import app.common.listener.ModeListener;
import app.prefs.CommonPreferences;
import app.request.user.playgames.SubmitPlayGames;

import cn.jaldenex.services.UploadVideoFileService;

import app.view.ripple.HandlerUtils;
import app.util.ToastUtils;

public class UserApplication extends DownloadApplication implements ModeListener {

    /**
     * Only one action can wait at a time: a later deferral replaces an earlier one without
     * notifying it.
     */
    public ModeListener pendingListener = null;
    /**
     * Set on every dispatch; when true, resuming after login waits 500 ms instead of 0.
     */
    public Boolean delayEnabled = false;

    public void dispatch(ModeListener l) {
        dispatchWithFlag(l, false);
    }

    public void dispatchWithFlag(ModeListener l, Boolean error) {
        dispatchWithTag(l, error, "");
    }

    public void dispatchWithTag(ModeListener l, Boolean error, String tag) {
        dispatchOrDefer(l, error, tag, true);
    }

    public void dispatchOrDefer(ModeListener l, Boolean error, String tag, Boolean checkLogin) {
        delayEnabled = error;
        // With checkLogin false, or when UserManager.checkLogin returns true, l gets
        // onModeChanged(1) synchronously.
        if (checkLogin && !UserManager.getInstance().checkLogin(tag, error)) {
            pendingListener = l;
        } else {
            l.onModeChanged(1);
        }
    }

    @Override
    public void onPostInit() {
        super.onPostInit();
        // Registers for login-mode changes; without this, pending listeners are never resumed or
        // cancelled.
        UserManager.getInstance().addListener(this);
    }

    @Override
    public void onModeChanged(int mode) {
        if (1 == mode) {
            // A mode of 1 without a completed login leaves the pending listener waiting.
            if (UserManager.getInstance().isLogin()) {
                CommonPreferences.getInstance().setFirstLoginDone();
                if (pendingListener != null) {
                    HandlerUtils.postDelayed(mainHandler, new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Checked again because another mode change can clear the field
                                // before the delayed Runnable runs.
                                if (pendingListener != null) {
                                    pendingListener.onModeChanged(1);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            pendingListener = null;
                        }
                    }, delayEnabled ? 500L : 0L);
                }
            }
            return;
        }
        try {
            if (pendingListener != null) {
                pendingListener.onModeChanged(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every mode other than 1 cancels the pending action; all except 3 also show a toast.
        if (3 != mode) {
            ToastUtils.getInstance().showLongResIdImmediate(cn.jaldenex.R.string.qq);
        }
        SubmitPlayGames.clearPlayGames(this);
        UploadVideoFileService.pauseUpload();
        pendingListener = null;
    }
}
