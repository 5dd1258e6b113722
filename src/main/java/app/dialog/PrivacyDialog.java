/*
 * Shows a privacy agreement page in a WebView with loading and error views and two buttons.
 * bindViews sets up the WebView settings and client, then loads url. onPageStarted clears
 * loadFailed and shows the loading view, onReceivedError sets the flag, and onPageFinished shows
 * either the page or the error view from that flag. Each button runs its optional listener and
 * then dismisses. Back press and outside touches do not close the dialog.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.jaldenex.R;

/**
 * 隐私协议弹窗
 */

public class PrivacyDialog extends BaseDialog {

    public static final String DIALOG_TAG = "DlgPrivacyAgreement";

    public View loadingView;
    public View errorView;
    public WebView webView;
    public WebSettings webSettings;

    /**
     * Set once in the constructor and loaded in bindViews; changing it later does not reload the
     * page.
     */
    public String url;

    /**
     * Records an error during the current load; it is read only in onPageFinished.
     */
    public boolean loadFailed;

    public View.OnClickListener positiveListener;
    public View.OnClickListener negativeListener;

    public PrivacyDialog(Context context, String url) {
        super(context);
        this.url = url;
    }

    public PrivacyDialog setPositiveListener(View.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public PrivacyDialog setNegativeListener(View.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.j1;
    }

    @Override
    public void bindViews(View view) {
        // Views are looked up on the passed layout view, so view must not be null here.
        loadingView = view.findViewById(R.id.u8);
        errorView = view.findViewById(R.id.v8);
        webView = (WebView) view.findViewById(R.id.w8);

        initWebSettings();
        // The client is set before loadUrl so that the first load's start, error and finish
        // callbacks reach it.
        initWebViewClient();

        webView.loadUrl(url);

        view.findViewById(R.id.r8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it sees the dialog still showing.
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                }
                dismiss();
            }
        });
        view.findViewById(R.id.s8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeListener != null) {
                    negativeListener.onClick(v);
                }
                dismiss();
            }
        });
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Configures scrolling, file and content access, caching, image loading, JavaScript and
     * viewport fitting, and applies the version-gated calls only on KitKat and O or later.
     */
    private void initWebSettings() {
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setHorizontalScrollBarEnabled(false);
        webSettings = webView.getSettings();
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(false);
        }
        // Single-column layout, together with overview mode and the wide viewport, fits the page
        // to the dialog width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    private void initWebViewClient() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                // Asks for a new layout after each resource, so the WebView re-measures inside the
                // dialog as content arrives.
                view.requestLayout();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // For example, a load that hits an error shows the error view when it finishes,
                // and the next page start resets the flag and shows loading again.
                if (!loadFailed) {
                    showWebView();
                } else {
                    showError();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadFailed = false;
                showLoading();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only the flag is set here; the visible view changes when the page finishes.
                loadFailed = true;
            }
        });
    }

    /**
     * The three show methods each make exactly one of loading, error or web view visible and hide
     * the other two.
     */
    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    private void showError() {
        loadingView.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    private void showWebView() {
        loadingView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }
}
