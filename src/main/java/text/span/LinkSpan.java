/*
 * A ClickableSpan with pressed and enabled flags, both false at first, which subclasses and the
 * touch handler read to style the span and gate clicks. The default click does nothing.
 */
package text.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class LinkSpan extends ClickableSpan {
    public boolean pressed;
    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isPressed() {
        return pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public void setEnabled(boolean isEnable) {
        enabled = isEnable;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // Keeps the base link styling but removes the underline.
        super.updateDrawState(tp);
        tp.setUnderlineText(false);
    }

}
