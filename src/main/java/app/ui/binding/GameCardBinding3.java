/*
 * Binds a card layout rooted in a ConstraintLayout that holds an icon, a name text view and a
 * footer, which is itself bound as a GameSpeedBtnBinding. inflate always ends in bind, which
 * checks the children in a fixed order (icon, then name, then footer) and stops at the first one
 * that is absent. The root view fills both rootView and content, so those two fields refer to the
 * same object.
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
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.text.GameNameTextView;

public final class GameCardBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final GameIconLayout icon;

    @NonNull
    public final GameNameTextView name;

    /**
     * Holds the footer's own binding object built by GameSpeedBtnBinding.bind, not the footer view
     * itself.
     */
    @NonNull
    public final GameSpeedBtnBinding footer;

    public GameCardBinding3(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout content,
            @NonNull GameIconLayout icon,
            @NonNull GameNameTextView name,
            @NonNull GameSpeedBtnBinding footer) {
        this.rootView = rootView;
        this.content = content;
        this.icon = icon;
        this.name = name;
        this.footer = footer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameCardBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameCardBinding3 inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the parent only contributes layout parameters;
        // the addView below attaches when asked.
        View root = inflater.inflate(R.layout.j8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameCardBinding3 bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            @NonNull
            ConstraintLayout content = (ConstraintLayout) rootView;

            // IDs are tried in order and id keeps the current one, so the error path below names
            // whichever lookup failed first; a missing name view reports sv even if the footer is
            // also absent.
            id = R.id.rv;
            @NonNull
            GameIconLayout icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.sv;
            @NonNull
            GameNameTextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            // Only the footer's presence is checked here; its inner views are resolved by
            // GameSpeedBtnBinding.bind, and anything that call throws passes straight out.
            id = R.id.tv;
            View footer = rootView.findViewById(id);
            if (footer == null) {
                break missingId;
            }
            GameSpeedBtnBinding binding_footer = GameSpeedBtnBinding.bind(footer);

            return new GameCardBinding3(
                    (ConstraintLayout) rootView, content, icon, name, binding_footer);
        }
        // Only reached through a break, with id still set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
