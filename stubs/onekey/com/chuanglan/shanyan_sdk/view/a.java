/*
 * Stand-in for the Shanyan one-key login SDK's background video view of the authorization page: a plain
 * VideoView.
 */
package com.chuanglan.shanyan_sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class a extends VideoView {

    public a(Context context) {
        super(context);
    }

    public a(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
