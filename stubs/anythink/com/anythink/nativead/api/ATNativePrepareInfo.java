/*
 * Stand-in for the Taku (TopOn) ad SDK's self-render view registry for a native ad: the ad's parent view and
 * the views that take its clicks.
 */
package com.anythink.nativead.api;

import android.view.View;

import java.util.List;

public class ATNativePrepareInfo {

    public View parentView;
    public List<View> clickViewList;

    public void setParentView(View parentView) {
        this.parentView = parentView;
    }

    public void setClickViewList(List<View> clickViewList) {
        this.clickViewList = clickViewList;
    }
}
