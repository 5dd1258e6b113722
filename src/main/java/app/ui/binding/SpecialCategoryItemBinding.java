/*
 * Binds a layout whose CustomConstraintLayout root holds a GameSpecialCategoryItemView and an
 * AppCompatTextView, each found by its own ID. inflate builds the layout, optionally adds it to a
 * parent and passes the root to bind. bind looks up the two children in order and builds the
 * holder only when both exist, otherwise it throws naming the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.category.GameSpecialCategoryItemView;

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class SpecialCategoryItemBinding implements ViewBinding {
    @NonNull
    public final CustomConstraintLayout rootView;

    @NonNull
    public final GameSpecialCategoryItemView itemView;

    @NonNull
    public final AppCompatTextView titleText;

    public SpecialCategoryItemBinding(@NonNull CustomConstraintLayout rootView,
            @NonNull GameSpecialCategoryItemView itemView,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.itemView = itemView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpecialCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpecialCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only lends its layout params; a true attachToParent
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.a5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpecialCategoryItemBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // Each break leaves id at the failed ID. For example, if R.id.Zi is missing, R.id.aj is
        // never looked up and the message names R.id.Zi.
        missingId: {
            id = R.id.Zi;
            GameSpecialCategoryItemView itemView = rootView.findViewById(id);
            if (itemView == null) {
                break missingId;
            }

            id = R.id.aj;
            // The assigned type drives the cast, so a view with this ID that is not an
            // AppCompatTextView throws ClassCastException instead of reporting a missing view.
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, so a root of the wrong type throws
            // ClassCastException at this point.
            return new SpecialCategoryItemBinding((CustomConstraintLayout) rootView,
                    itemView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
