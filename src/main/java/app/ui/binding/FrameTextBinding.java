/*
 * Inflates a FrameLayout layout and collects two TextViews from it by ID into final fields.
 * inflate always routes through bind, so both entry points share the same lookup and failure
 * handling. bind reports the first missing child by its resource name instead of returning a
 * partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class FrameTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    public FrameTextBinding(@NonNull FrameLayout rootView, @NonNull TextView title,
            @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view, while the parent still
        // provides layout parameters; attaching is left to the addView call below.
        View root = inflater.inflate(R.layout.Q8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameTextBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup break to one shared error path, and id always
        // holds the ID that was being tried; if jL is found but eM is not, id is eM when the block
        // is left.
        missingId: {
            id = R.id.jL;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.eM;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            return new FrameTextBinding((FrameLayout) rootView, title, subtitle);
        }
        // Reached only after a break; getResourceName turns the numeric ID into its
        // package:type/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
