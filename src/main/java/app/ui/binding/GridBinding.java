/*
 * Binds a layout whose ConstraintLayout root contains one CustomGridLayout. inflate builds the
 * layout, optionally adds it to a parent and passes the root to bind. bind finds the grid by ID
 * and either returns the holder or throws with the missing view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomGridLayout;

public final class GridBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomGridLayout gridLayout;

    public GridBinding(@NonNull ConstraintLayout rootView, @NonNull CustomGridLayout gridLayout) {
        this.rootView = rootView;
        this.gridLayout = gridLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the parent only provides layout params; a true
        // attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.a3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, breaking out of the block can only mean the grid is absent, and id
        // still holds its ID.
        missingId: {
            id = R.id.Tq;
            CustomGridLayout gridLayout = rootView.findViewById(id);
            if (gridLayout == null) {
                break missingId;
            }

            // If bind is given a root that is not a ConstraintLayout, this cast throws
            // ClassCastException.
            return new GridBinding((ConstraintLayout) rootView, gridLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
