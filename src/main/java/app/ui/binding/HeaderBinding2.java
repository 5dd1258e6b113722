/*
 * Binds a title bar whose root is a TitleBarLayout, holding a left action view, a LinearLayout
 * container and a marquee title. Both inflate overloads end in bind, which looks the three
 * children up in the order j0, k0, l0. It throws on the first one not found, so a returned binding
 * never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.text.HorizontalMarqueeTextView;
import cn.jaldenex.widget.toolbar.ActionBarLeftView;
import cn.jaldenex.widget.toolbar.TitleBarLayout;

/**
 * 顶部的标题栏
 */
public final class HeaderBinding2 implements ViewBinding {
    @NonNull
    public final TitleBarLayout rootView;

    @NonNull
    public final ActionBarLeftView actionBarLeft;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final HorizontalMarqueeTextView title;

    public HeaderBinding2(@NonNull TitleBarLayout rootView, @NonNull ActionBarLeftView actionBarLeft,
                           @NonNull LinearLayout container, @NonNull HorizontalMarqueeTextView title) {
        this.rootView = rootView;
        this.actionBarLeft = actionBarLeft;
        this.container = container;
        this.title = title;
    }

    @Override
    @NonNull
    public TitleBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets the parent supply layout parameters without
        // adding the view; the conditional addView does that step.
        View root = inflater.inflate(R.layout.implements__2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBinding2 bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block to a single throw, with id left at the ID
        // being searched; if j0 and k0 resolve but l0 does not, the message names l0.
        missingId: {
            id = R.id.j0;
            ActionBarLeftView actionBarLeft = rootView.findViewById(id);
            if (actionBarLeft == null) {
                break missingId;
            }

            id = R.id.k0;
            LinearLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.l0;
            HorizontalMarqueeTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root is cast only after all three children are found, so a missing child is
            // reported before a wrong root type would be.
            return new HeaderBinding2((TitleBarLayout) rootView, actionBarLeft, container, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
