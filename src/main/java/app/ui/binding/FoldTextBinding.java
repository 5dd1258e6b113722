/*
 * Holds typed references to four required children of a LinearLayout-rooted layout: three
 * TextViews and one FoldTextView. The inflate overloads create the tree and route it through bind.
 * bind resolves the four IDs in sequence and throws if one is missing, so a returned binding has
 * no null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.text.FoldTextView;

public final class FoldTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final FoldTextView foldText;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView statusView;

    public FoldTextBinding(@NonNull LinearLayout root,
            @NonNull TextView nameView,
            @NonNull FoldTextView foldText,
            @NonNull TextView timeView,
            @NonNull TextView statusView) {
        this.root = root;
        this.nameView = nameView;
        this.foldText = foldText;
        this.timeView = timeView;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FoldTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FoldTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so a given parent only shapes the root's layout params.
        // Calling with attachToParent true and a null parent fails at addView.
        View root = inflater.inflate(R.layout.G3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FoldTextBinding bind(@NonNull View rootView) {
        // id is reassigned before each of the four lookups. For example, when the FoldTextView
        // under R.id.Nf is absent, the break leaves id equal to R.id.Nf and the message names it.
        // A view found under an ID but of another class fails with ClassCastException instead.
        int id;
        missingId: {
            id = R.id.Mf;
            TextView nameView = rootView.findViewById(id);
            if (nameView == null) {
                break missingId;
            }
            id = R.id.Nf;
            FoldTextView foldText = rootView.findViewById(id);
            if (foldText == null) {
                break missingId;
            }
            id = R.id.Of;
            TextView timeView = rootView.findViewById(id);
            if (timeView == null) {
                break missingId;
            }
            id = R.id.Pf;
            TextView statusView = rootView.findViewById(id);
            if (statusView == null) {
                break missingId;
            }
            // Reached only after all four lookups returned non-null.
            return new FoldTextBinding((LinearLayout)rootView, nameView, foldText, timeView,
                    statusView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
