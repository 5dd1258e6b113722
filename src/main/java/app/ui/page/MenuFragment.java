/*
 * Maps toolbar menu items to navigation: most items call an overridable hook (edit, share or
 * delete) and then open a page, the search item tracks an event first, and one item records that
 * the menu popup was shown. The menu resource is only supplied when a subclass turns isMenuEnabled
 * on.
 */
package app.ui.page;

import android.view.MenuItem;

import app.common.listener.ClickDispatcher;
import app.navigation.IntentNavigator;
import app.navigation.WebPageNavigator;
import app.prefs.SwitchSpeedPrefs;
import app.core.presenter.base.MediaPickPresenter;
import app.tracking.events.SpeedListEvents;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;

public abstract class MenuFragment<Presenter extends MediaPickPresenter>
        extends BaseToolbarFragment<Presenter>{

    @Override
    public int getMenuRes() {
        return isMenuEnabled() ? R.menu.finally__2 : 0;
    }

    /**
     * Off by default; subclasses return true to get the menu resource from getMenuRes.
     */
    public boolean isMenuEnabled() {
        return false;
    }

    /**
     * These hooks run before the navigation of their menu items and do nothing unless overridden.
     */
    public void onEditAction() {
    }

    public void onDeleteAction() {
    }

    public void onShareAction() {
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // These four ids all lead through onEditAction to the default game manager page.
        if (id == R.id.yw) {
            onEditAction();
            WebPageNavigator.openDefaultGameManager(activity);
            return true;
        }
        if (id == R.id.Aw) {
            onEditAction();
            WebPageNavigator.openDefaultGameManager(activity);
            return true;
        }
        if (id == R.id.Ow) {
            onEditAction();
            WebPageNavigator.openDefaultGameManager(activity);
            return true;
        }
        if (id == R.id.Nw) {
            onEditAction();
            WebPageNavigator.openDefaultGameManager(activity);
            return true;
        }
        if (id == R.id.Bw) {
            onShareAction();
            // The page opens from the dispatcher's onAlternate callback rather than directly;
            // whether and when that runs is decided by BoxApplication's dispatch.
            BoxApplication.instance.dispatch(new ClickDispatcher() {
                @Override
                public void onAlternate() {
                    WebPageNavigator.openNativeSwitchPage(activity);
                }
            });
            return true;
        }
        if (id == R.id.Qw) {
            onDeleteAction();
            IntentNavigator.openCategoryListDefault(activity);
            return true;
        }
        if (id == R.id.Pw) {
            onDeleteAction();
            IntentNavigator.openCategoryListDefault(activity);
            return true;
        }
        if (id == R.id.Kw) {
            SpeedListEvents.trackSearch();
            IntentNavigator.openCategoryListDefault(activity);
            return true;
        }
        if (id == R.id.Dw) {
            onShareAction();
            BoxApplication.instance.dispatch(new ClickDispatcher() {
                @Override
                public void onAlternate() {
                    WebPageNavigator.openNativeSwitchPage(activity);
                }
            });
            return true;
        }
        if (id == R.id.Mw) {
            SwitchSpeedPrefs.INSTANCE.markMenuPopupShown();
            IntentNavigator.openSwitchPage(activity);
            return true;
        }
        // Any id not listed above goes to the parent's handling.
        return super.onOptionsItemSelected(item);
    }
}
