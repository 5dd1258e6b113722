package app.api.speed;

import app.view.BaseView;

import com.ss.android.listener.OnSwitchSpeedStatusListener;

/**
 * The Switch speed setting page's view: a page view that also takes the Switch speed status.
 */
public interface SwitchSpeedStatusListener extends BaseView, OnSwitchSpeedStatusListener {
}
