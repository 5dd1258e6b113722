/*
 * A LinkSpan that starts enabled and, while enabled, runs a no-argument callback on click and then
 * invalidates the view so it is redrawn.
 */
package text.span;

import android.view.View;

public class CallbackLineSpan extends LinkSpan {
    public ClickCallback callback;

    public interface ClickCallback {
        void onClick();
    }

    public CallbackLineSpan(ClickCallback callback) {
        this.callback = callback;
        setEnabled(true);
    }

    @Override
    public void onClick(View widget) {
        if (!isEnabled()) {
            return;
        }
        if (callback != null) {
            callback.onClick();
        }
        widget.invalidate();
    }

}
