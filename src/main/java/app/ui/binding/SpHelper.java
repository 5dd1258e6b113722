/*
 * Binds a LinearLayout layout holding a title TextView, an ImageView, a subtitle TextView and an
 * action TextView. inflate always finishes in bind, which fetches them by R5, xs, uK and vK in
 * that order. It throws at the first one that is missing, so no field of a returned object is
 * null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class SpHelper implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView action;

    public SpHelper(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull ImageView image,
            @NonNull TextView subtitle, @NonNull TextView action) {
        this.rootView = rootView;
        this.title = title;
        this.image = image;
        this.subtitle = subtitle;
        this.action = action;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpHelper inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpHelper inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false to the inflater leaves attaching to the addView call below, while the
        // parent still sets up layout parameters.
        View root = inflater.inflate(R.layout.A0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpHelper bind(@NonNull View rootView) {
        int id;
        // id is assigned just before each lookup, which lets the shared throw after the block name
        // the failing ID; with R5 and xs found and uK missing, the message reports uK.
        missingId: {
            id = R.id.R5;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.xs;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.uK;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.vK;
            TextView action = rootView.findViewById(id);
            if (action == null) {
                break missingId;
            }

            // The three TextViews share a type, so only their position in this call ties each one
            // to the correct constructor parameter.
            return new SpHelper((LinearLayout) rootView, title, image, subtitle, action);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
