/*
 * Binds a layout whose CustomConstraintLayout root holds two TextViews, each found by its own ID.
 * inflate builds the layout, optionally adds it to a parent and hands the root to bind. bind looks
 * up the texts in order and returns the holder only when both exist, otherwise it throws with the
 * first missing view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class TwoTextBinding2 implements ViewBinding {
    @NonNull
    public final CustomConstraintLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public TwoTextBinding2(@NonNull CustomConstraintLayout rootView,
            @NonNull TextView firstText, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoTextBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is done below, and a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.B6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoTextBinding2 bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // A break leaves id at the ID that failed. For example, if only R.id.yo is missing,
        // R.id.xo is found first and the message names R.id.yo.
        missingId: {
            id = R.id.xo;
            TextView firstText = rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.yo;
            TextView secondText = rootView.findViewById(id);
            if (secondText == null) {
                break missingId;
            }

            // The root cast comes after both lookups, so a root of another type throws
            // ClassCastException here.
            return new TwoTextBinding2((CustomConstraintLayout) rootView, firstText, secondText);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
