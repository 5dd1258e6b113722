/*
 * A ViewDecorBase for a holder view that always reports its decoration should be drawn.
 */
package app.ui.progress;

import android.view.View;

import app.ui.progress.holder.ViewDecorBase;

public class StringDecoder extends ViewDecorBase {

    public StringDecoder(View holder) {
        super(holder);
    }

    @Override
    public boolean shouldDrawDecor() {
        return true;
    }
}
