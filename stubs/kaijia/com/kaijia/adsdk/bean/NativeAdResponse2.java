/*
 * Stand-in for the Kaijia ad SDK's native ad response. The stand-in never fills, so none is made by it; the
 * members give what the response was built with and bind nothing.
 */
package com.kaijia.adsdk.bean;

import android.view.View;
import android.view.ViewGroup;

import com.kaijia.adsdk.view.KjMediaView;

import java.util.List;

public class NativeAdResponse2 {

    public String iconUrl = "";
    public String title = "";
    public String desc = "";

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public void bindAdToView(ViewGroup container, ViewGroup.LayoutParams adLogoParams, List<View> clickViews) {
    }

    public void bindMediaView(KjMediaView mediaView) {
    }
}
