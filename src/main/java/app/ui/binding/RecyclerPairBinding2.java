/*
 * Binds a layout whose only view is a CustomRecyclerView that serves as the root, and exposes it
 * through both root and listView. No child lookup is done, so bind only checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

public final class RecyclerPairBinding2 implements ViewBinding {
    @NonNull
    public final CustomRecyclerView root;
    @NonNull
    public final CustomRecyclerView listView;

    public RecyclerPairBinding2(@NonNull CustomRecyclerView root, @NonNull CustomRecyclerView listView) {
        this.root = root;
        this.listView = listView;
    }

    @Override
    @NonNull
    public CustomRecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerPairBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerPairBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.F5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerPairBinding2 bind(@NonNull View rootView) {
        // Without this check, casting null would succeed and the holder would carry null in both
        // fields despite the NonNull annotations. Here the failure happens at once with the
        // message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // root and listView refer to one object, so changes made through either field reach the
        // same view. A rootView of another type throws ClassCastException.
        CustomRecyclerView listView = (CustomRecyclerView) rootView;
        return new RecyclerPairBinding2(listView, listView);
    }
}
