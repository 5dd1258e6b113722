/*
 * Stand-in for the Kaijia ad SDK's media view: a plain frame.
 */
package com.kaijia.adsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class KjMediaView extends FrameLayout {

    public KjMediaView(Context context) {
        super(context);
    }

    public KjMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
