/*
 * First stage after the tag dispatch, applying real-name and anti-addiction rules before handing
 * control to RegionCheckTask. The rules apply only when the feature is on and the game is overseas
 * or needs real-name auth for switching. Each blocking case shows a dialog instead, and the
 * dialog's callback may run the region check later.
 */
package app.speed.launch;

import app.common.listener.ClickDispatcher;
import app.message.RealNameAuthUtils;
import app.emoji.DialogManager;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.settings.RealNameAuthConfigBean;

public class SpeedPermissionTask extends ClickDispatcher {

    public final StartSpeedTask startTask;

    public SpeedPermissionTask(StartSpeedTask task) {
        startTask = task;
    }

    @Override
    public void onAlternate() {
        Runnable runnable = new RegionCheckTask(this);
        boolean isOn = RealNameAuthUtils.getInstance().isRealNameAndAntiAddictionOn();
        boolean isOverSea = startTask.bean.isOverSeaGame();
        boolean isSwitch = startTask.bean.isSwitchRealNameAuth();
        int age = startTask.bean.getAgeGroup();
        if (isOn && (isOverSea || isSwitch)) {
            // A true result means the application has taken over with the region check task, so
            // nothing more runs here.
            if (BoxApplication.instance.checkRealNameWithTask(true, age, 1, runnable)) {
                return;
            } else if (RealNameAuthUtils.getInstance().isRealNameAndAntiAddictionLimit(true, age)) {
                RealNameAuthConfigBean realNameAuthConfig = RealNameAuthUtils.getInstance().getConfig();
                boolean isInTime = RealNameAuthUtils.getInstance().isAntiAddictionInTimeSlot();
                boolean isAllowed = RealNameAuthUtils.getInstance().isTimeSlotAllowed(age);
                DialogManager.getInstance().showAntiAddictionDialog(startTask.context, isInTime, isAllowed,
                        realNameAuthConfig, new PermissionDoneCallback(this, runnable));
                return;
            } else {
                boolean isTimeLimitOn = RealNameAuthUtils.getInstance().isRealNameAndAntiAddictionOn();
                long time = RealNameAuthUtils.getInstance().getAntiAddictionRemainingCapped();
                // With time remaining, the limit dialog is shown; its callback launches only if
                // the remaining time is still above zero.
                if (isTimeLimitOn && time > 0) {
                    DialogManager.getInstance().showTimeLimitDialog(startTask.context, time, new AntiAddictionCallback(this, runnable));
                    return;
                }
            }
        }

        // Reached when no rule applies or none blocks, running the region check at once.
        runnable.run();
    }
}
