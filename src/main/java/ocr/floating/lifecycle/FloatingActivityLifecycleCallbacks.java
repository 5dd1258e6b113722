/*
 * Tracks resumed activities and drives one FloatingPresenter from activity lifecycle and
 * configuration callbacks. A resume adds the activity to a map keyed by its toString. Once OCR is
 * enabled and a tracked key contains MainActivity, a presenter is created for that activity and
 * told of each resume. Pauses pause the presenter's views and destroys destroy them. When the last
 * tracked activity is destroyed, the presenter is hidden, dropped, and OCR is turned off.
 */
package ocr.floating.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.Bundle;

import app.floating.window.FloatingPresenter;
import app.ocr.util.LogUtils;

import cn.jaldenex.ocr.base.OcrApplication;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FloatingActivityLifecycleCallbacks implements
	Application.ActivityLifecycleCallbacks, ComponentCallbacks {

	public static final String TAG = "FloatingActivityLifecycleCallbacks";

	public FloatingPresenter floatingController;

	/**
	 * Filled only on resume and emptied only on destroy; resuming the same activity again
	 * overwrites its entry under the same key.
	 */
	public HashMap<String, Activity> activities = new HashMap<>();

	/**
	 * volatile so the double-checked lock in getInstance publishes a fully built instance to other
	 * threads.
	 */
	public static volatile FloatingActivityLifecycleCallbacks instance;

	public static FloatingActivityLifecycleCallbacks getInstance() {
		if (instance == null) {
			synchronized (FloatingActivityLifecycleCallbacks.class) {
				if (instance == null) {
					instance = new FloatingActivityLifecycleCallbacks();
				}
			}
		}
		return instance;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		LogUtils.logAll(TAG, "onActivityCreated");
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		LogUtils.logAll(TAG, "onActivityDestroyed", activity);
		if (activity == null) {
			return;
		}
		// Removal uses the same toString key that onActivityResumed stored.
		activities.remove(activity.toString());
		if (floatingController != null) {
			// Views are destroyed on every destroy, not only the last one.
			floatingController.destroyViews();
		}
		// Last tracked activity gone: drop the floating views and turn OCR off
		if (activities.isEmpty()) {
			if (floatingController != null) {
				floatingController.onPageHidden();
				floatingController = null;
				OcrApplication.getInstance().setOcrEnabled(false);
			}
		}
	}

	@Override
	public void onActivityPaused(Activity activity) {
		LogUtils.logAll(TAG, "onActivityPaused", activity);
		if (activity == null) {
			return;
		}
		if (floatingController != null) {
			floatingController.pauseViews();
		}
	}

	@Override
	public void onActivityResumed(Activity activity) {
		LogUtils.logAll(TAG, "onActivityResumed", activity);
		if (activity == null) {
			return;
		}
		activities.put(activity.toString(), activity);
		LogUtils.logAll(TAG, "isOpenFloat = " + OcrApplication.getInstance().getOcrEnabled());
		// With OCR off the activity is still tracked, so a later resume can find it.
		if (!OcrApplication.getInstance().getOcrEnabled()) {
			return;
		}
		// The presenter is created, and given its activity, once a MainActivity is tracked. Until
		// then this call returns before onActivityResumed.
		if (floatingController == null) {
			Activity mainActivity = findMainActivity();
			if (mainActivity == null) {
				return;
			}
			floatingController = new FloatingPresenter();
			floatingController.setActivity(mainActivity);
		}
		floatingController.onActivityResumed();
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		LogUtils.logAll(TAG, "onActivitySaveInstanceState");
	}

	@Override
	public void onActivityStarted(Activity activity) {
		LogUtils.logAll(TAG, "onActivityStarted");
	}

	@Override
	public void onActivityStopped(Activity activity) {
		LogUtils.logAll(TAG, "onActivityStopped");
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		if (floatingController != null) {
			floatingController.onConfigurationChanged(newConfig);
		}
	}

	@Override
	public void onLowMemory() {
	}

	/**
	 * HashMap order is unspecified, so with several matching keys any one may be returned; returns
	 * null when no key contains MainActivity.
	 */
	public Activity findMainActivity() {
		Activity mainActivity = null;
		Iterator iter = activities.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, Activity> entry = (Map.Entry<String, Activity>)iter.next();
			String key = entry.getKey();
			if (key.contains("MainActivity")) {
				mainActivity = entry.getValue();
				break;
			}
		}
		return mainActivity;
	}
}
