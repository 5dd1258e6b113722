/*
 * Routes each mode change to one of two hooks that do nothing unless overridden. MODE_LOADING goes
 * to onAlternate, and every other value goes to onDefault, including unknown ones.
 */
package app.common.listener;

public class ClickDispatcher implements ModeListener {
    @Override
    public final void onModeChanged(int mode) {
        if (MODE_LOADING == mode) {
            onAlternate();
        } else {
            onDefault();
        }
    }

    public void onDefault() {
    }

    public void onAlternate() {
    }
}
