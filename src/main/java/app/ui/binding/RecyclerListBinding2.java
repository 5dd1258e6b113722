/*
 * Inflates or wraps the R.layout.v5 view tree, holding its LinearLayout root, a RecyclerView and a
 * TextView, all required. Either inflate overload ends in bind, which looks the two children up by
 * ID and throws NullPointerException naming the first one absent, so a binding returned by bind
 * has no null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

/**
 * ViewBinding for R.layout.v5.
 * Root view: android.widget.LinearLayout containing a RecyclerView and a TextView.
 */
public final class RecyclerListBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;

    public RecyclerListBinding2(@NonNull LinearLayout root,
                                @NonNull RecyclerView recyclerView,
                                @NonNull TextView emptyText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attachToRoot stays false and attaching
        // happens on the next line, which needs a parent when attachToParent is true.
        View rootView = inflater.inflate(R.layout.v5, parent, false);
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }

    @NonNull
    public static RecyclerListBinding2 bind(@NonNull View rootView) {
        int id;

        // If R.id.dA is missing the block is left before R.id.tK is searched, so the message names
        // R.id.dA even when both are absent.
        missingId:
        {
            id = R.id.dA;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) break missingId;

            id = R.id.tK;
            TextView emptyText = rootView.findViewById(id);
            if (emptyText == null) break missingId;

            return new RecyclerListBinding2((LinearLayout) rootView, recyclerView, emptyText);
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
