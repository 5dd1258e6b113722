/*
 * Binds a layout whose LinearLayout root holds one compound-background text view, found by id.
 * inflate creates the tree and passes its root to bind. If that child is absent, bind throws a
 * NullPointerException naming the id's resource; otherwise it casts the root and stores both
 * views.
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

import com.garnorio.views.text.compound.CompoundBgTextView;

public final class CompoundBgTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CompoundBgTextView cbtvView;

    public CompoundBgTextBinding(
            @NonNull LinearLayout rootView,
            @NonNull CompoundBgTextView cbtvView) {
        this.rootView = rootView;
        this.cbtvView = cbtvView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompoundBgTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompoundBgTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters; attaching happens afterwards so that the
        // returned view is the inflated root.
        View view = inflater.inflate(R.layout.n5, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CompoundBgTextBinding bind(@NonNull View rootView) {
        int id;
        // Even with one lookup, the labeled block sends a null result to the shared error code
        // below, which builds the message from id.
        missingId: {
            id = R.id.tk;
            CompoundBgTextView cbtvView = rootView.findViewById(R.id.tk);
            if (cbtvView == null) {
                break missingId;
            }

            return new CompoundBgTextBinding((LinearLayout) rootView, cbtvView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
