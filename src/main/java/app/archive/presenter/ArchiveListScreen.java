/*
 * Pager presenter that mirrors each setup and lifecycle call onto an embedded
 * ArchiveActionPresenter, right after its own superclass handles it, so both share the same
 * objects. The mirrored calls are setting the activity, handler and model, page creation, and
 * callback clearing.
 */
package app.archive.presenter;

import android.app.Activity;
import android.os.Handler;

import app.common.view.item.PageArchiveCallback;
import app.core.presenter.common.FragmentPager;

public class ArchiveListScreen extends FragmentPager<PageArchiveCallback> {
    /**
     * Receives every forwarded call; it is created with the screen, before any setter runs.
     */
    public ArchiveActionPresenter lifecycleHelper = new ArchiveActionPresenter();

    @Override
    public void clearCallbacks() {
        super.clearCallbacks();
        lifecycleHelper.clearCallbacks();
    }

    @Override
    public void setActivity(Activity activity) {
        super.setActivity(activity);
        lifecycleHelper.setActivity(activity);
    }

    @Override
    public void setHandler(Handler handler) {
        super.setHandler(handler);
        lifecycleHelper.setHandler(handler);
    }

    @Override
    public void setModel(PageArchiveCallback resource) {
        super.setModel(resource);
        lifecycleHelper.setModel(resource);
    }

    @Override
    public void onPageCreated() {
        super.onPageCreated();
        lifecycleHelper.onPageCreated();
    }
}
