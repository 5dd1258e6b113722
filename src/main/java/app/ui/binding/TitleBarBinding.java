/*
 * Wraps a HomeRecommendTypeTitleBar root with typed references to its icon image and right-hand
 * text. bind checks the icon, casts the root, then checks the text, and throws naming the first
 * missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.home.HomeRecommendTypeTitleBar;

public final class TitleBarBinding implements ViewBinding {
    @NonNull
    public final HomeRecommendTypeTitleBar rootView;

    @NonNull
    public final ImageView iconImage;

    /**
     * Same instance as rootView; bind casts the given view once for this field and again for
     * rootView.
     */
    @NonNull
    public final HomeRecommendTypeTitleBar titleBar;

    @NonNull
    public final TextView rightText;

    public TitleBarBinding(@NonNull HomeRecommendTypeTitleBar rootView, @NonNull ImageView iconImage,
                            @NonNull HomeRecommendTypeTitleBar titleBar, @NonNull TextView rightText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleBar = titleBar;
        this.rightText = rightText;
    }

    @NonNull
    @Override
    public HomeRecommendTypeTitleBar getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // attachToParent true with a null parent throws NullPointerException at addView.
        View view = inflater.inflate(R.layout.u8, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View view) {
        // The root cast sits between the two lookups. A missing R.id.Cr is reported even if the
        // root has the wrong class, but with R.id.Cr present a wrong root class throws
        // ClassCastException before R.id.gK is searched.
        int id = R.id.Cr;
        ImageView iconImage = view.findViewById(R.id.Cr);
        if (iconImage != null) {
            HomeRecommendTypeTitleBar titleBar = (HomeRecommendTypeTitleBar) view;
            id = R.id.gK;
            TextView rightText = view.findViewById(R.id.gK);
            if (rightText != null) {
                return new TitleBarBinding((HomeRecommendTypeTitleBar) view, iconImage, titleBar, rightText);
            }
        }
        // id is R.id.Cr or R.id.gK, whichever lookup returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
