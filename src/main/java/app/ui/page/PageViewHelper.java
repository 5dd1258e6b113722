/*
 * Holds one region of a page's view and shares its fragment's Handler, so runnables posted here
 * are dropped when the fragment's onDestroy clears that handler.
 */
package app.ui.page;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import app.view.ripple.HandlerUtils;

import app.binding.ViewBinder;

public class PageViewHelper {
    public View view;
    public Context context;
    public Handler handler;
    public FragmentHelper fragment;

    public PageViewHelper(FragmentHelper fragment, View view, Context context) {
        this.context = context;
        this.fragment = fragment;
        this.view = view;
        this.handler = fragment.handler;
        // Views are bound before onViewAttached runs, so the hook sees populated fields.
        ViewBinder.getInstance().bind(this, view);
        onViewAttached(view);
    }

    public void onViewAttached(View view) {

    }

    public void postRunnable(Runnable runnable) {
        HandlerUtils.post(handler, runnable);
    }

    public void postRunnableDelayed(Runnable runnable, long delay) {
        HandlerUtils.postDelayed(handler, runnable, delay);
    }

    public void onRelease() {
    }
}
