/*
 * Assigns the ad container and media view of a NativeAdHolder using the ids of its @FindView
 * fields. The two hooks after bindViews are empty.
 */
package app.ui.holder;

import android.view.View;

import cn.jaldenex.R;

import com.anythink.nativead.api.ATNativeView;

public class NativeAdViewFinder {

    public NativeAdViewFinder(NativeAdHolder target, View view) {
        bindViews(target, view);
        initExtras(target, view);
        initCallbacks(target, view);
    }

    private void bindViews(NativeAdHolder target, View view) {
        target.adContainer = (ATNativeView) view.findViewById(R.id.Ex);
        // Left as a plain View, so any view class under this id is accepted.
        target.adMediaView = view.findViewById(R.id.Ux);
    }

    private void initExtras(NativeAdHolder target, View view) {
    }

    private void initCallbacks(NativeAdHolder target, View view) {
    }
}
