/*
 * Binds the views of layout R.layout.x0: two CompoundBgTextView buttons and three plain divider
 * views under a CustomConstraintLayout root. The inflate overloads create the tree and pass it to
 * bind. bind resolves each child by ID, stops at the first one that is absent, and casts the root
 * only after every lookup succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.views.text.compound.CompoundBgTextView;
import com.garnorio.widget.custom.CustomConstraintLayout;

public final class CompoundButtonBinding implements ViewBinding {
    @NonNull
    public final CustomConstraintLayout rootLayout;

    @NonNull
    public final CompoundBgTextView leftButton;

    @NonNull
    public final CompoundBgTextView rightButton;

    @NonNull
    public final View firstDividerView;

    @NonNull
    public final View secondDividerView;

    @NonNull
    public final View thirdDividerView;

    public CompoundButtonBinding(@NonNull CustomConstraintLayout rootLayout,
            @NonNull CompoundBgTextView leftButton,
            @NonNull CompoundBgTextView rightButton,
            @NonNull View firstDividerView,
            @NonNull View secondDividerView,
            @NonNull View thirdDividerView) {
        this.rootLayout = rootLayout;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.firstDividerView = firstDividerView;
        this.secondDividerView = secondDividerView;
        this.thirdDividerView = thirdDividerView;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CompoundButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout parameters are not resolved and the view is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompoundButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so parent only supplies layout parameters. Attaching is done
        // by addView, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.x0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompoundButtonBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each findViewById so that a break leaves it holding the ID that
        // came back null, and that is the ID reported below.
        missingId: {
            id = R.id.G5;
            CompoundBgTextView leftButton = rootView.findViewById(R.id.G5);
            if (leftButton == null) {
                break missingId;
            }
            id = R.id.H5;
            CompoundBgTextView rightButton = rootView.findViewById(R.id.H5);
            if (rightButton == null) {
                break missingId;
            }
            id = R.id.I5;
            View firstDividerView = rootView.findViewById(R.id.I5);
            if (firstDividerView == null) {
                break missingId;
            }
            id = R.id.J5;
            View secondDividerView = rootView.findViewById(R.id.J5);
            if (secondDividerView == null) {
                break missingId;
            }
            id = R.id.o6;
            View thirdDividerView = rootView.findViewById(R.id.o6);
            if (thirdDividerView == null) {
                break missingId;
            }
            // The cast comes last, so a root of the wrong type is detected only after all five
            // children are found, and it then raises ClassCastException.
            return new CompoundButtonBinding((CustomConstraintLayout) rootView, leftButton,
                    rightButton, firstDividerView, secondDividerView, thirdDividerView);
        }
        // Converts the failing ID to its full resource name and throws with it. For example, when
        // only the second divider is missing, the message carries the name of R.id.J5.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
