/*
 * Binds a LinearLayout root with two children, a FrameLayout and a TextView. inflate loads
 * R.layout.z3 and calls bind. bind looks up Af then Bf, then either builds the binding or throws
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class LinearItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final FrameLayout frame;

    @androidx.annotation.NonNull
    public final TextView label;

    public LinearItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull FrameLayout frame,
            @androidx.annotation.NonNull TextView label) {
        this.rootView = rootView;
        this.frame = frame;
        this.label = label;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LinearItemBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LinearItemBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed with attach false, so layout params come from it while the add stays
        // manual. attachToParent with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.z3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LinearItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // If frame is missing, label is never looked up and the message names R.id.Af. If only
        // label is missing, the message names R.id.Bf.
        missingId: {
            id = R.id.Af;
            FrameLayout frame = rootView.findViewById(id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.Bf;
            TextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            // The LinearLayout cast runs last, after both children are found.
            return new LinearItemBinding((LinearLayout) rootView, frame, label);
        }
        // getResourceName supplies the package-qualified id name appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
