/*
 * Binds the views of layout R.layout.j1: three TextViews, a LoadingView and a WebView under a
 * LinearLayout root. inflate creates the tree and hands it to bind. bind looks up the five
 * children in a fixed order, throws for the first one that is absent, and casts the root only
 * after all of them are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.icon.LoadingView;

public final class WebDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final LoadingView loadingView;

    /**
     * Taken from the inflated layout like the other fields; this class neither configures nor
     * loads it.
     */
    @NonNull
    public final WebView webView;

    public WebDetailBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView contentText,
            @NonNull LoadingView loadingView,
            @NonNull WebView webView) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentText = contentText;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WebDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is not attached and gets no parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout parameters. addView then
        // attaches the root only on request, and it needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.j1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its ID in id before searching, so a break leaves the first missing ID
        // for the message below.
        missingId: {
            id = R.id.r8;
            TextView titleText = rootView.findViewById(R.id.r8);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.s8;
            TextView subtitleText = rootView.findViewById(R.id.s8);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.u8;
            TextView contentText = rootView.findViewById(R.id.u8);
            if (contentText == null) {
                break missingId;
            }
            id = R.id.v8;
            LoadingView loadingView = rootView.findViewById(R.id.v8);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.w8;
            WebView webView = rootView.findViewById(R.id.w8);
            if (webView == null) {
                break missingId;
            }
            // A root that is not a LinearLayout throws ClassCastException here, after all five
            // lookups have succeeded.
            return new WebDetailBinding((LinearLayout) rootView, titleText, subtitleText,
                    contentText, loadingView, webView);
        }
        // For instance, if only the WebView ID R.id.w8 is missing, four lookups succeed and the
        // message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
