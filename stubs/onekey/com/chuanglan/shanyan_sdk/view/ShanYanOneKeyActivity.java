/*
 * Stand-in for the Shanyan one-key login SDK's authorization page. There is no carrier gateway here, so the
 * page can never confirm a number: it registers itself in x (as the SDK's page does, so the app can close it)
 * and closes at once, which is the user backing out.
 */
package com.chuanglan.shanyan_sdk.view;

import android.app.Activity;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class ShanYanOneKeyActivity extends Activity {

    public static WeakReference<ShanYanOneKeyActivity> x;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x = new WeakReference<>(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (x != null && x.get() == this) x = null;
        super.onDestroy();
    }
}
