/*
 * Binds a layout rooted in a CustomConstraintLayout and keeps one badge view, two images and three
 * text views as final fields. inflate creates the view from its layout resource and passes it to
 * bind. bind resolves each child by id in order and throws NullPointerException naming the first
 * missing id. Only a fully resolved set is wrapped in a new binding.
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

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class CounterItemBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind and returned by getRoot.
     */
    @NonNull
    public final CustomConstraintLayout rootView;

    @NonNull
    public final View badgeView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView hintText;

    public CounterItemBinding(@NonNull CustomConstraintLayout rootView,
            @NonNull View badgeView, @NonNull TextView titleText, @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon, @NonNull TextView valueText, @NonNull TextView hintText) {
        this.rootView = rootView;
        this.badgeView = badgeView;
        this.titleText = titleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.valueText = valueText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CounterItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params, so a
        // caller adding the view later must supply its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CounterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.T0, parent, false);
        // The inflater was told not to attach, so this call is the only way the view joins parent.
        // It happens before bind, so a bind failure leaves the view already added.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CounterItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.e7;
            // Lookups search the whole subtree under rootView, so a child nested inside another
            // container is still found.
            View badgeView = rootView.findViewById(id);
            if (badgeView == null) {
                break missingId;
            }

            id = R.id.f7;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.g7;
            ImageView leftIcon = rootView.findViewById(id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.h7;
            ImageView rightIcon = rootView.findViewById(id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.i7;
            TextView valueText = rootView.findViewById(id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.j7;
            TextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a layout whose root is another type fails here
            // with ClassCastException even though every child was found.
            return new CounterItemBinding((CustomConstraintLayout) rootView, badgeView, titleText, leftIcon, rightIcon, valueText, hintText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
