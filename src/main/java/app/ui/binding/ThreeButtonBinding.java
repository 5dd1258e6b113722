/*
 * Binds the layout R.layout.J1, a ConstraintLayout root with three Button children. inflate
 * creates the tree and can attach it to a parent. bind then resolves the buttons by id in order
 * and throws a NullPointerException naming the first one that is absent. The root is cast only
 * after all three buttons are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class ThreeButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final Button thirdButton;

    public ThreeButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button firstButton,
            @NonNull Button secondButton, @NonNull Button thirdButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreeButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent-based layout params are applied and the result
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreeButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the inflater returns the root itself; addView below
        // attaches it only on request.
        View root = inflater.inflate(R.layout.J1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreeButtonBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.u2;
            // The generic result of findViewById is cast to Button, so a view of another class at
            // this id throws ClassCastException instead of breaking out.
            Button firstButton = rootView.findViewById(id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.na;
            Button secondButton = rootView.findViewById(id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.xM;
            Button thirdButton = rootView.findViewById(id);
            if (thirdButton == null) {
                break missingId;
            }

            // This line is reached only when all three lookups return views, so every field of the
            // result is non-null.
            return new ThreeButtonBinding((ConstraintLayout) rootView, firstButton, secondButton,
                    thirdButton);
        }
        // id names the lookup that failed. For example, the message names na when u2 resolves but
        // na does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
