/*
 * Holds typed references to the views of layout R.layout.H7 so callers can reach them without
 * repeated findViewById calls. Either inflate overload builds the view tree and passes it to bind.
 * bind looks up each required child by ID in a fixed order and throws for the first one that is
 * missing, and it can also wrap a tree that was inflated elsewhere. The root view itself must be a
 * CommentDeviceInfoItemLayout, and it is stored twice, as rootLayout and as itemLayout.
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
import cn.jaldenex.widget.comment.CommentDeviceInfoItemLayout;

import com.garnorio.views.text.ReverseTextColorView;

public final class CommentDeviceInfoBinding implements ViewBinding {
    @NonNull
    public final CommentDeviceInfoItemLayout rootLayout;

    /**
     * Refers to the same object as rootLayout, because bind passes the root view for both.
     */
    @NonNull
    public final CommentDeviceInfoItemLayout itemLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ReverseTextColorView firstTextColorView;

    @NonNull
    public final ReverseTextColorView secondTextColorView;

    @NonNull
    public final ReverseTextColorView thirdTextColorView;

    @NonNull
    public final TextView valueText;

    public CommentDeviceInfoBinding(@NonNull CommentDeviceInfoItemLayout rootLayout,
            @NonNull CommentDeviceInfoItemLayout itemLayout,
            @NonNull View dividerView,
            @NonNull TextView titleText,
            @NonNull ReverseTextColorView firstTextColorView,
            @NonNull ReverseTextColorView secondTextColorView,
            @NonNull ReverseTextColorView thirdTextColorView,
            @NonNull TextView valueText) {
        this.rootLayout = rootLayout;
        this.itemLayout = itemLayout;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.firstTextColorView = firstTextColorView;
        this.secondTextColorView = secondTextColorView;
        this.thirdTextColorView = thirdTextColorView;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public CommentDeviceInfoItemLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the layout parameters declared on the layout's root are not
     * resolved against any container and the view stays detached.
     */
    @NonNull
    public static CommentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false lets a non-null parent supply layout parameters
        // without adding the view. The view is added below only on request, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.H7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentDeviceInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first records its ID in id, so a break out of this labeled block leaves id
        // naming the view that was not found. Lookups run in order, and only the first missing ID
        // is reported.
        missingId: {
            // The cast runs before any lookup, so a root of another type throws ClassCastException
            // rather than the missing-view exception.
            CommentDeviceInfoItemLayout itemLayout = (CommentDeviceInfoItemLayout) rootView;
            id = R.id.Yt;
            View dividerView = rootView.findViewById(R.id.Yt);
            if (dividerView == null) {
                break missingId;
            }
            id = R.id.Zt;
            TextView titleText = rootView.findViewById(R.id.Zt);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.au;
            ReverseTextColorView firstTextColorView = rootView.findViewById(R.id.au);
            if (firstTextColorView == null) {
                break missingId;
            }
            id = R.id.bu;
            ReverseTextColorView secondTextColorView = rootView.findViewById(R.id.bu);
            if (secondTextColorView == null) {
                break missingId;
            }
            id = R.id.cu;
            ReverseTextColorView thirdTextColorView = rootView.findViewById(R.id.cu);
            if (thirdTextColorView == null) {
                break missingId;
            }
            id = R.id.du;
            TextView valueText = rootView.findViewById(R.id.du);
            if (valueText == null) {
                break missingId;
            }
            // itemLayout fills both the rootLayout and itemLayout parameters.
            return new CommentDeviceInfoBinding(itemLayout, itemLayout, dividerView, titleText,
                    firstTextColorView, secondTextColorView, thirdTextColorView, valueText);
        }
        // Reached only through a break. getResourceName turns the int ID into its
        // package:type/entry name. For example, if R.id.Zt is absent, id still holds R.id.Zt from
        // the step before, and the message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
