/*
 * Callbacks and view hooks for a native ad: binding, position, exposure, clicks, removal, release.
 */
package ad.mediation;

import android.view.View;
import android.view.ViewGroup;

public interface AdNativeListener extends AdStatus {

    void onCallback();

    ViewGroup getContainer();

    void bindView(View view);

    int[] getPosition();

    void onRelease();

    void onExpose();

    void onClick();

    void onRemove();
}
