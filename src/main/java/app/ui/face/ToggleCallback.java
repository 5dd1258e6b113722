/*
 * Joins BaseView with the checked-change listener of ToggleSwitch, and adds one completion
 * callback.
 */
package app.ui.face;

import app.emoji.ToggleSwitch;
import app.view.BaseView;

public interface ToggleCallback extends BaseView, ToggleSwitch.OnCheckedChangeListener {

    void onToggleComplete();
}
