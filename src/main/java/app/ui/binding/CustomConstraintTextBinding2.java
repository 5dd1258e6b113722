/*
 * Binds a layout made of a custom constraint layout root with three text views. bind looks up the
 * action, sub and main text views by id in that order. It stops at the first one missing and
 * reports that view's resource name. The iconTextConstraintlayout field is not looked up: bind
 * fills it from the root, so it and rootView always refer to the same object.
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

public final class CustomConstraintTextBinding2 implements ViewBinding {

    @NonNull
    public final CustomConstraintLayout rootView;

    @NonNull
    public final TextView iconTextActionView;

    /**
     * Always the same instance as rootView, because bind takes it from the root and not by id.
     */
    @NonNull
    public final CustomConstraintLayout iconTextConstraintlayout;

    @NonNull
    public final TextView iconTextSubTextview;

    @NonNull
    public final TextView iconTextTextview;

    public CustomConstraintTextBinding2(
            @NonNull CustomConstraintLayout rootView,
            @NonNull TextView iconTextActionView,
            @NonNull CustomConstraintLayout iconTextConstraintlayout,
            @NonNull TextView iconTextSubTextview,
            @NonNull TextView iconTextTextview) {
        this.rootView = rootView;
        this.iconTextActionView = iconTextActionView;
        this.iconTextConstraintlayout = iconTextConstraintlayout;
        this.iconTextSubTextview = iconTextSubTextview;
        this.iconTextTextview = iconTextTextview;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomConstraintTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomConstraintTextBinding2 inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout parameters only; attaching separately keeps the returned view as
        // the inflated root.
        View view = inflater.inflate(R.layout.m3, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CustomConstraintTextBinding2 bind(@NonNull View rootView) {
        int id;
        // A missing child breaks out of this block, and id then holds the failed lookup. For
        // example, if the action view is found but the view under R.id.JK is not, the message
        // names R.id.JK.
        missingId: {
            id = R.id.u3;
            TextView iconTextActionView = rootView.findViewById(R.id.u3);
            if (iconTextActionView == null) {
                break missingId;
            }

            // Taken from the root, so this step cannot return null and leaves id unchanged. A root
            // of another type throws ClassCastException here, before the last two lookups run.
            CustomConstraintLayout iconTextConstraintlayout = (CustomConstraintLayout) rootView;

            id = R.id.JK;
            TextView iconTextSubTextview = rootView.findViewById(R.id.JK);
            if (iconTextSubTextview == null) {
                break missingId;
            }

            id = R.id.KK;
            TextView iconTextTextview = rootView.findViewById(R.id.KK);
            if (iconTextTextview == null) {
                break missingId;
            }

            return new CustomConstraintTextBinding2((CustomConstraintLayout) rootView,
                    iconTextActionView, iconTextConstraintlayout, iconTextSubTextview, iconTextTextview);
        }
        // Builds the readable package:type/entry name of the failed id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
