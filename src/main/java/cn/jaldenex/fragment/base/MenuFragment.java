package cn.jaldenex.fragment.base;

import android.view.MenuItem;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;

import core.module.cache.CacheManager;
import core.module.helper.event.EventTracker;
import core.module.helper.router.ActionRouter;
import core.module.helper.router.WebPageLauncher;
import core.module.presenter.base.CommentPresenter;
import core.module.task.DetailTask;

/**
 * The menu is inflated only when hasMenu returns true. Otherwise getMenuResId is 0 and
 * TitleFragment skips the options menu entirely.
 */
public abstract class MenuFragment<Presenter extends CommentPresenter> extends TitleFragment<Presenter> {

    public boolean hasMenu() {
        return false;
    }

    public void onPrimaryAction() {

    }

    public void onSecondaryAction() {

    }

    public void onTertiaryAction() {

    }

    @Override
    public int getMenuResId() {
        return hasMenu() ? R.menu.finally__2 : 0;
    }

    /**
     * Each known id runs its hook and then its navigation action, and returns true to consume the
     * event. Unknown ids fall through to the parent.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.gH) {
            onPrimaryAction();
            WebPageLauncher.openPage(activity);
            return true;
        } else if (i == R.id.lH) {
            onSecondaryAction();
            // openLink is not called inline; it runs inside a DetailTask submitted to the
            // application task runner.
            BoxApplication.taskRunner.submit(new DetailTask() {
                @Override
                public void run() {
                    WebPageLauncher.openLink(activity);
                }
            });
            return true;
        } else if (i == R.id.iH) {
            onPrimaryAction();
            WebPageLauncher.openPage(activity);
            return true;
        } else if (i == R.id.xH || i == R.id.yH) {
            onTertiaryAction();
            ActionRouter.goBack(activity);
            return true;
        } else if (i == R.id.vH || i == R.id.wH) {
            onPrimaryAction();
            WebPageLauncher.openPage(activity);
            return true;
        } else if (i == R.id.jH) {
            onSecondaryAction();
            BoxApplication.taskRunner.submit(new DetailTask() {
                @Override
                public void run() {
                    WebPageLauncher.openLink(activity);
                }
            });
            return true;
        } else if (i == R.id.sH) {
            // Tracked events are flushed before leaving the screen.
            EventTracker.flush();
            ActionRouter.goBack(activity);
            return true;
        } else if (i == R.id.uH) {
            // The cache is cleared before the reload so the reload does not read stale cached
            // data.
            CacheManager.instance.clear();
            ActionRouter.reload(activity);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
