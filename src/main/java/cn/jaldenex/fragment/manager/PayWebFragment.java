/*
 * Runs a payment web page and reports its outcome to the calling activity. The page's result comes
 * back as an integer "code" extra with RESULT_OK, after which the activity finishes. Back press
 * reports code 0 the same way.
 */
package cn.jaldenex.fragment.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import common.lib.utils.DebugLog;

import cn.jaldenex.js.WxPayJs;

public class PayWebFragment extends WebViewFragment {

    @Override
    public void initView(View view) {
        super.initView(view);

        // This client replaces the base one, so page-finished handling is forwarded to
        // onPageLoaded here.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                onPageLoaded();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                //拦截微信支付
                if (url != null && url.startsWith("weixin://")) {
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setPackage("com.tencent.mm");
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            }
        });

        // The page script calls onPayResult on this object. The code it passes is sent back
        // unchanged as the "code" extra.
        webView.addJavascriptInterface(new WxPayJs() {
            @JavascriptInterface
            @Override
            public void onPayResult(int code) {
                DebugLog.log("onPayResult=" + code);
                Intent resultIntent = new Intent();
                resultIntent.putExtra("code", code);
                activity.setResult(Activity.RESULT_OK, resultIntent);
                activity.finish();

            }
        }, "weixinPayListener");
    }

    @Override
    public boolean handleBackPressed() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("code", 0);
        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();
        // Returning true marks the back press as handled, so it closes the page with code 0
        // instead of navigating the WebView.
        return true;
    }
}
