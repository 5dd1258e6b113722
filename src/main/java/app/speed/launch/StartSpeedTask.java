/*
 * Holds the launch options shared by every later stage; each task and callback reaches these
 * fields through its chain of references. Running it dispatches a SpeedPermissionTask through the
 * application, with a resource message.
 */
package app.speed.launch;

import android.content.Context;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.speed.GameSpeedCCBean;

public class StartSpeedTask implements Runnable {

    /**
     * Launch mode; modes 2 and 3 control the download tip in RegionSelectedCallback, and the value
     * is passed on to region choice.
     */
    public final int mode;
    public final Context context;
    public final String tag;
    public final boolean useSavedRegion;
    public final boolean skipCheck;
    public final GameSpeedCCBean bean;
    public final boolean needConfirm;
    /**
     * True when the game is opened externally; RegionFetchCallback then skips region handling.
     */
    public final boolean openExternal;
    public final boolean checkLocalization;
    /**
     * Passed to the download manager's tryStart when a package must be fetched before regions
     * load.
     */
    public final int taskType;

    public StartSpeedTask(int mode, Context context, String tag, boolean useSavedRegion,boolean skipCheck,GameSpeedCCBean bean, boolean needConfirm,boolean openExternal,boolean checkLocalization, int taskType) {
        this.mode = mode;
        this.context = context;
        this.tag = tag;
        this.useSavedRegion = useSavedRegion;
        this.skipCheck = skipCheck;
        this.bean = bean;
        this.needConfirm = needConfirm;
        this.openExternal = openExternal;
        this.checkLocalization = checkLocalization;
        this.taskType = taskType;
    }

    @Override
    public void run() {
        String msg = context.getResources().getString(R.string.br);
        // The true flag and the message are passed unchanged to the application's dispatcher.
        BoxApplication.instance.dispatchWithTag(new SpeedPermissionTask(this), true, msg);
    }
}
