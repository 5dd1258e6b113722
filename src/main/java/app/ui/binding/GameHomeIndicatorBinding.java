/*
 * Wraps a ConstraintLayout root and four required children: two plain views, a
 * GameHomePagerIndicator and a TextView. The inflate overloads load the layout resource and hand
 * the new view to bind, which also accepts a view inflated elsewhere. bind looks the children up
 * by ID one after another. It returns a holder with all five references, or it throws for the
 * first child it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.home.GameHomePagerIndicator;

public final class GameHomeIndicatorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final GameHomePagerIndicator pagerIndicator;
    @NonNull
    public final View topDivider;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments follow the lookup order in bind, not the field declaration order, so a direct
     * caller must pass topDivider and bottomDivider before the indicator and the text view.
     */
    public GameHomeIndicatorBinding(@NonNull ConstraintLayout root, @NonNull View topDivider, @NonNull View bottomDivider, @NonNull GameHomePagerIndicator pagerIndicator, @NonNull TextView titleText) {
        this.root = root;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.pagerIndicator = pagerIndicator;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GameHomeIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameHomeIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params built from
        // parent. It is attached only when attachToParent is true, and that case needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.E4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameHomeIndicatorBinding bind(@NonNull View rootView) {
        int id;
        {
            // The lookups are nested so each one runs only after all earlier ones succeed. Because
            // id is updated first, the fall-through path reports the child that was missing; for
            // example, an absent pager indicator leaves id equal to R.id.Th.
            id = R.id.Ph;
            View topDivider = rootView.findViewById(id);
            if (topDivider != null) {
                id = R.id.Rh;
                View bottomDivider = rootView.findViewById(id);
                if (bottomDivider != null) {
                    id = R.id.Th;
                    GameHomePagerIndicator pagerIndicator = (GameHomePagerIndicator) rootView.findViewById(id);
                    if (pagerIndicator != null) {
                        id = R.id.Uh;
                        TextView titleText = (TextView) rootView.findViewById(id);
                        if (titleText != null) {
                            // Casting the root to ConstraintLayout throws ClassCastException if
                            // the layout's top view has another type.
                            return new GameHomeIndicatorBinding((ConstraintLayout) rootView, topDivider, bottomDivider, pagerIndicator, titleText);
                        }
                    }
                }
            }
        }
        // The integer ID is turned into its resource name so the exception says which child the
        // inflated layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
