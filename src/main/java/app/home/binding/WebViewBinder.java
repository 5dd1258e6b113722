/*
 * Assigns WebViewFragment's web view field by casting the view found by id to CustomWebView. The
 * constructor runs views, then actions, then extras, and the last two have empty bodies.
 */
package app.home.binding;

import android.view.View;

import cn.jaldenex.R;

import com.garnorio.views.webview.CustomWebView;

public class WebViewBinder {
    public WebViewBinder(WebViewFragment fragment, View rootView) {
        bindViews(fragment, rootView);
        bindActions(fragment, rootView);
        bindExtras(fragment, rootView);
    }
    
    private void bindExtras(WebViewFragment fragment, View rootView) {
    }
    
    private void bindActions(WebViewFragment fragment, View rootView) {
    }
    
    private void bindViews(WebViewFragment fragment, View rootView) {
        fragment.webView = (CustomWebView) rootView.findViewById(R.id.Tv);
    }
}
