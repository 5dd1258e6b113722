/*
 * Wraps a layout from R.layout.Q5 whose root is itself a CustomRecyclerView, with no child
 * lookups. bind rejects null, casts the root and stores it both as rootView and as recyclerView.
 * The two fields therefore always refer to one view.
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

public final class RecyclerViewBinding implements ViewBinding {
    @NonNull
    public final CustomRecyclerView rootView;

    @NonNull
    public final CustomRecyclerView recyclerView;

    public RecyclerViewBinding(@NonNull CustomRecyclerView rootView,
            @NonNull CustomRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public CustomRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater derive layout params. The view is added only when
        // attachToParent is true, and in that case parent must be non-null.
        View root = inflater.inflate(R.layout.Q5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerViewBinding bind(@NonNull View rootView) {
        // The cast below would pass null through, so this explicit check rejects it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is some other view type.
        CustomRecyclerView rootView2 = (CustomRecyclerView) rootView;

        return new RecyclerViewBinding((CustomRecyclerView) rootView, rootView2);
    }
}
