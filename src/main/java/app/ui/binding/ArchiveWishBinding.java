/*
 * Wraps a layout whose root is a CustomNestedScrollView and holds typed references to its three
 * required child views, so callers look each view up once. Either inflate the layout through one
 * of the inflate overloads, which hand the new root to bind, or call bind on a view inflated
 * elsewhere. bind finds every child by ID and throws as soon as one is absent.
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
import cn.jaldenex.widget.custom.CustomNestedScrollView;
import cn.jaldenex.widget.text.ArchiveWishValueView;

public final class ArchiveWishBinding implements ViewBinding {

    @NonNull
    public final CustomNestedScrollView root;

    @NonNull
    public final ArchiveWishValueView wishValueView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView valueView;

    public ArchiveWishBinding(@NonNull CustomNestedScrollView root,
            @NonNull ArchiveWishValueView wishValueView,
            @NonNull TextView titleView,
            @NonNull TextView valueView) {
        this.root = root;
        this.wishValueView = wishValueView;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public CustomNestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ArchiveWishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArchiveWishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets attachToRoot false, so a non-null parent only supplies layout
        // params. Attaching happens separately below, and then parent must not be null.
        View root = inflater.inflate(R.layout.h3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArchiveWishBinding bind(@NonNull View rootView) {
        // id holds the ID of the latest lookup, so when a lookup returns null and breaks out of
        // the labeled block, the message below names that view. For example, if R.id.qe is absent,
        // the exception cites its resource name.
        int id;
        missingId: {
            id = R.id.pe;
            ArchiveWishValueView wishValueView = rootView.findViewById(id);
            if (wishValueView == null) {
                break missingId;
            }
            id = R.id.qe;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.re;
            TextView valueView = rootView.findViewById(id);
            if (valueView == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the given root is not a
            // CustomNestedScrollView.
            return new ArchiveWishBinding((CustomNestedScrollView)rootView, wishValueView,
                    titleView, valueView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
