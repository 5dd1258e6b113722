/*
 * Binds a layout whose RelativeLayout root holds a HomeFloatFrameLayout and an ImageView, each
 * found by its own ID. inflate builds the layout, optionally adds it to a parent and hands the
 * root to bind. bind looks up both children and builds the holder only when both exist, otherwise
 * it throws. Callers then reach the views through the public final fields or getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.home.HomeFloatFrameLayout;

public final class FloatFrameBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final HomeFloatFrameLayout floatFrame;

    @NonNull
    public final ImageView imageView;

    public FloatFrameBinding(@NonNull RelativeLayout rootView,
            @NonNull HomeFloatFrameLayout floatFrame, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.floatFrame = floatFrame;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FloatFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by hand below, and only
        // when asked for.
        View root = inflater.inflate(R.layout.b6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatFrameBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out of this block with id still set to the ID that failed.
        // Reaching the return means both children were found.
        missingId: {
            id = R.id.Ja;
            HomeFloatFrameLayout floatFrame = rootView.findViewById(id);
            if (floatFrame == null) {
                break missingId;
            }

            id = R.id.Rs;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, so a root that is not a
            // RelativeLayout throws ClassCastException even when the children are present.
            return new FloatFrameBinding((RelativeLayout) rootView, floatFrame, imageView);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
