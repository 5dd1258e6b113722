/*
 * AdNativeListener that ignores every callback, has no container, reports position zero and is
 * never ready.
 */
package ad.mediation;

import android.view.View;
import android.view.ViewGroup;

public class NoOpNativeAdListener implements AdNativeListener {


    @Override
    public void onCallback() {

    }

    @Override
    public ViewGroup getContainer() {
        return null;
    }

    @Override
    public void bindView(View view) {

    }

    @Override
    public int[] getPosition() {
        // A new two-element array of zeros on each call, so callers can change it without
        // affecting later calls.
        return new int[2];
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onExpose() {

    }

    @Override
    public void onClick() {

    }

    @Override
    public void onRemove() {

    }

    @Override
    public boolean isReady() {
        return false;
    }
}
