/*
 * Holds two TextViews and three plain View lines inside a CustomConstraintLayout root. inflate
 * loads R.layout.t1 and calls bind. bind looks up T8 through X8 in order, then either builds the
 * binding or throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class TwoTextBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final CustomConstraintLayout rootView;

    /**
     * Plain View type, like topLine and divider, so any view class under R.id.U8 satisfies the
     * lookup.
     */
    @androidx.annotation.NonNull
    public final View bottomLine;

    @androidx.annotation.NonNull
    public final TextView leftText;

    @androidx.annotation.NonNull
    public final TextView rightText;

    @androidx.annotation.NonNull
    public final View topLine;

    @androidx.annotation.NonNull
    public final View divider;

    /**
     * Three View parameters and two TextView parameters: a swapped same-type pair still compiles,
     * so keep bind's argument order.
     */
    public TwoTextBinding(@androidx.annotation.NonNull CustomConstraintLayout rootView,
            @androidx.annotation.NonNull View topLine,
            @androidx.annotation.NonNull View bottomLine,
            @androidx.annotation.NonNull TextView leftText,
            @androidx.annotation.NonNull TextView rightText,
            @androidx.annotation.NonNull View divider) {
        this.rootView = rootView;
        this.topLine = topLine;
        this.bottomLine = bottomLine;
        this.leftText = leftText;
        this.rightText = rightText;
        this.divider = divider;
    }

    @Override
    @androidx.annotation.NonNull
    public CustomConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static TwoTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TwoTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The add is manual, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.t1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static TwoTextBinding bind(@androidx.annotation.NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // If leftText and divider are both missing, lookup stops at leftText: id stays R.id.V8 and
        // divider is never searched.
        missingId: {
            id = R.id.T8;
            View topLine = rootView.findViewById(id);
            if (topLine == null) {
                break missingId;
            }

            id = R.id.U8;
            View bottomLine = rootView.findViewById(id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.V8;
            TextView leftText = rootView.findViewById(id);
            if (leftText == null) {
                break missingId;
            }

            id = R.id.W8;
            TextView rightText = rootView.findViewById(id);
            if (rightText == null) {
                break missingId;
            }

            id = R.id.X8;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            // The root cast runs only after all five lookups succeed.
            return new TwoTextBinding((CustomConstraintLayout) rootView, topLine, bottomLine,
                    leftText, rightText, divider);
        }
        // The message carries the package-qualified name of the id left by the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
