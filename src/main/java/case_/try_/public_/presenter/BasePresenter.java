/*
 * Base presenter holding a Callback2 page view, its Activity, a Handler and state restored from a
 * bundle. setModel stores the one view object in three fields, the handler helpers delegate to
 * HandlerUtils, and the lifecycle and paging methods are empty hooks.
 */
package case_.try_.public_.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import case_.try_.public_.callback.Callback2;
import app.anr.performance.ShareState;
import app.view.ripple.HandlerUtils;
import app.view.ripple.JsonUtils;

public class BasePresenter<IModelImp extends Callback2> {
    /**
     * Set by restoreState; left unchanged when reading or parsing the bundle throws.
     */
    public ShareState savedModel;
    public Activity activity = null;
    public IModelImp model = null;
    // The same view under the names the presenters of the login, account and mine pages read.
    public IModelImp presenter = null;
    public IModelImp view = null;
    public Handler handler = null;

    public BasePresenter() {
    }

    public void clearCallbacks() {
        HandlerUtils.clearAll(this.handler);
    }

    public void postRunnable(Runnable runnable) {
        HandlerUtils.post(this.handler, runnable);
    }

    /**
     * Reads JSON under the key "_DATA" and parses it as ShareState; any exception, a null bundle
     * included, is printed and swallowed.
     */
    public void restoreState(Bundle savedInstanceState) {
        try {
            String json = savedInstanceState.getString("_DATA");
            this.savedModel = (ShareState) JsonUtils.getInstance().fromJson(json, ShareState.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setModel(IModelImp model) {
        this.model = model;
        this.presenter = model;
        this.view = model;
    }

    public void loadData() {
        // needsRefresh returns false here, so a subclass must override it before refreshData ever
        // runs from this path.
        if (needsRefresh()) {
            refreshData();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onPagePause() {
    }

    public void onPageResume() {
    }

    public void loadNextPage() {
    }

    public boolean needsRefresh() {
        return false;
    }

    public void refreshData() {
    }

    public void onPageCreated() {
    }
}
