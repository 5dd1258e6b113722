/*
 * Binds five views of layout R.layout.O8, which is inflated straight into a parent the caller
 * supplies. inflateInto adds the layout's content to parent and then runs bind on parent itself,
 * so the binding's root is that parent. bind looks up each child by ID in order and throws naming
 * the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class ImageTextBinding3 implements ViewBinding {
    /**
     * Typed as a plain View because it is whatever view bind was given. With inflateInto, it is
     * the parent container.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView leftIconView;

    @NonNull
    public final ImageView rightIconView;

    @NonNull
    public final TextView subtitleText;

    public ImageTextBinding3(@NonNull View rootView,
            @NonNull ImageView iconView,
            @NonNull TextView titleText,
            @NonNull ImageView leftIconView,
            @NonNull ImageView rightIconView,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.leftIconView = leftIconView;
        this.rightIconView = rightIconView;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Unlike the bind methods that cast their root, this one accepts any View, so only the five
     * child lookups can fail.
     */
    @NonNull
    public static ImageTextBinding3 bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves the missing ID for the message below.
        missingId: {
            id = R.id.dk;
            ImageView iconView = rootView.findViewById(R.id.dk);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.ek;
            TextView titleText = rootView.findViewById(R.id.ek);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.fk;
            ImageView leftIconView = rootView.findViewById(R.id.fk);
            if (leftIconView == null) {
                break missingId;
            }
            id = R.id.gk;
            ImageView rightIconView = rootView.findViewById(R.id.gk);
            if (rightIconView == null) {
                break missingId;
            }
            id = R.id.hk;
            TextView subtitleText = rootView.findViewById(R.id.hk);
            if (subtitleText == null) {
                break missingId;
            }
            return new ImageTextBinding3(rootView, iconView, titleText, leftIconView, rightIconView,
                    subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageTextBinding3 inflateInto(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is checked explicitly because the inflated views must go into it. A null parent
        // throws before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so bind can then find
        // them by searching from parent.
        inflater.inflate(R.layout.O8, parent);
        return bind(parent);
    }
}
