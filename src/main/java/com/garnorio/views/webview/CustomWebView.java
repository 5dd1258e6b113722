package com.garnorio.views.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 应用内网页控件
 */
public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 滚动到网页坐标，坐标为像素
     */
    public void scrollToPoint(float x, float y) {
        scrollTo((int) x, (int) y);
    }
}
