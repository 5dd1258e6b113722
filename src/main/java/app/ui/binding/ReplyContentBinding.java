/*
 * Binds a layout whose CustomConstraintLayout root contains one ReplyContentTextView found by ID.
 * inflate builds the layout, optionally adds it to a parent and passes the root to bind. bind
 * returns the holder when the text view is found, or throws with its resource name when it is not.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.text.ReplyContentTextView;

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class ReplyContentBinding implements ViewBinding {
    @NonNull
    public final CustomConstraintLayout rootView;

    @NonNull
    public final ReplyContentTextView contentView;

    public ReplyContentBinding(@NonNull CustomConstraintLayout rootView,
            @NonNull ReplyContentTextView contentView) {
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReplyContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReplyContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater only borrows the parent's layout params; a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.A2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReplyContentBinding bind(@NonNull View rootView) {
        int id;
        // There is one lookup, so breaking out of this block means only the content view is
        // absent, and id holds its ID.
        missingId: {
            id = R.id.xc;
            ReplyContentTextView contentView = rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }

            // The root cast comes after the lookup; a root of another type throws
            // ClassCastException here.
            return new ReplyContentBinding((CustomConstraintLayout) rootView, contentView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the package:type/name form from getResourceName, not the raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
