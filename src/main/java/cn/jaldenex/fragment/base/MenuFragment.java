/*
 * Handles the options menu that a subclass turns on by returning true from hasMenu, which makes
 * getMenuResId return the menu resource. Each recognised item runs one of three overridable hooks,
 * or records an event or a preference, then opens its page and returns true. Unknown ids go to the
 * superclass.
 */
package cn.jaldenex.fragment.base;

import android.view.MenuItem;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;

import app.prefs.SwitchSpeedPrefs;
import app.tracking.events.SpeedListEvents;
import app.navigation.IntentNavigator;
import app.navigation.WebPageNavigator;
import app.core.presenter.base.MediaPickPresenter;
import app.common.listener.ClickDispatcher;

public abstract class MenuFragment<Presenter extends MediaPickPresenter> extends TitleFragment<Presenter> {

    /**
     * With the default false, getMenuResId returns 0 and TitleFragment does not enable the options
     * menu.
     */
    public boolean hasMenu() {
        return false;
    }

    /**
     * Runs just before the default game manager page opens, for gH, iH, vH and wH.
     */
    public void onPrimaryAction() {

    }

    /**
     * Runs before the dispatch for lH and jH.
     */
    public void onSecondaryAction() {

    }

    /**
     * Runs before the category list opens for xH and yH.
     */
    public void onTertiaryAction() {

    }

    @Override
    public int getMenuResId() {
        return hasMenu() ? R.menu.finally__2 : 0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.gH) {
            onPrimaryAction();
            WebPageNavigator.openDefaultGameManager(activity);
            return true;
        } else if (itemId == R.id.lH) {
            onSecondaryAction();
            // The switch page opens only inside the onAlternate callback, so whether and when it
            // opens is decided by the dispatcher.
            BoxApplication.instance.dispatch(new ClickDispatcher() {
                @Override
                public void onAlternate() {
                    WebPageNavigator.openNativeSwitchPage(activity);
                }
            });
            return true;
        } else if (itemId == R.id.iH) {
            onPrimaryAction();
            WebPageNavigator.openDefaultGameManager(activity);
            return true;
        } else if (itemId == R.id.xH || itemId == R.id.yH) {
            onTertiaryAction();
            IntentNavigator.openCategoryListDefault(activity);
            return true;
        } else if (itemId == R.id.vH || itemId == R.id.wH) {
            onPrimaryAction();
            WebPageNavigator.openDefaultGameManager(activity);
            return true;
        } else if (itemId == R.id.jH) {
            onSecondaryAction();
            BoxApplication.instance.dispatch(new ClickDispatcher() {
                @Override
                public void onAlternate() {
                    WebPageNavigator.openNativeSwitchPage(activity);
                }
            });
            return true;
        } else if (itemId == R.id.sH) {
            SpeedListEvents.trackSearch();
            IntentNavigator.openCategoryListDefault(activity);
            return true;
        } else if (itemId == R.id.uH) {
            // Records that the menu popup was shown before leaving for the switch page.
            SwitchSpeedPrefs.INSTANCE.markMenuPopupShown();
            IntentNavigator.openSwitchPage(activity);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
