/*
 * Stand-in for the Kaijia ad SDK's native ad container (a layout root): a plain frame.
 */
package com.kaijia.adsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class KjNativeAdContainer extends FrameLayout {

    public KjNativeAdContainer(Context context) {
        super(context);
    }

    public KjNativeAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
