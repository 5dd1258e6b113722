/*
 * Binds a layout whose root is a LinearLayout and whose one required child, found by ID, is turned
 * into a nested ActionBarSearchBinding2. The inflate overloads create the view tree and pass it to
 * bind, which does the lookup and throws if the child is missing.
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

public final class ContainerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ActionBarSearchBinding2 footer;

    public ContainerBinding(@NonNull LinearLayout root,
            @NonNull ActionBarSearchBinding2 footer) {
        this.root = root;
        this.footer = footer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind always receives the inflated root itself. When
        // attachToParent is true the root is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.H5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.c0;
            View footer = rootView.findViewById(id);
            if (footer == null) {
                break missingId;
            }
            // The found child becomes the root passed to the nested binding's bind.
            ActionBarSearchBinding2 footerBinding = ActionBarSearchBinding2.bind(footer);

            return new ContainerBinding((LinearLayout) rootView, footerBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
