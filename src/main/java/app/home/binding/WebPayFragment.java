package app.home.binding;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.jaldenex.js.WxPayJs;

import app.util.AppLogger;

public class WebPayFragment extends WebViewFragment {

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                onPageLoaded(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && url.startsWith("weixin://")) {
                    try {
                        Uri webUrl = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, webUrl);
                        intent.setPackage("com.tencent.mm");
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // All other URLs, including null, load in the web view itself.
                return false;
            }
        });
        webView.addJavascriptInterface(new WxPayJs() {
            @JavascriptInterface
            @Override
            public void onPayResult(int code) {
                AppLogger.logDebugTag("onPayResult=" + code);
                Intent intent = new Intent();
                intent.putExtra("code", code);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }, "weixinPayListener");
    }

    @Override
    public boolean handleBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("code", 0);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        return true;
    }
}
