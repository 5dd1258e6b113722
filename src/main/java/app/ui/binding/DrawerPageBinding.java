/*
 * Holds the views of a page whose root is a DrawerLayout, plus a nested HeaderBinding2 for the
 * header subview. The inflate overloads inflate R.layout.Z2 and funnel into bind. bind finds each
 * child by id in a fixed order, then either constructs the binding or throws a
 * NullPointerException naming the first absent id. The root also fills the drawer field, so
 * rootView and drawer point to one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.custom.SelectView;
import cn.jaldenex.widget.image.CustomMoveImage;

public final class DrawerPageBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final DrawerLayout rootView;

    @androidx.annotation.NonNull
    public final FrameLayout frame;

    @androidx.annotation.NonNull
    public final ConstraintLayout container;

    /**
     * bind sets this to the same object as rootView; no separate lookup is made for it.
     */
    @androidx.annotation.NonNull
    public final DrawerLayout drawer;

    @androidx.annotation.NonNull
    public final CustomMoveImage moveImage;

    @androidx.annotation.NonNull
    public final SelectView selector;

    @androidx.annotation.NonNull
    public final TextView hint;

    /**
     * A nested binding that HeaderBinding2.bind creates from the view found under R.id.eJ, not the
     * raw view.
     */
    @androidx.annotation.NonNull
    public final HeaderBinding2 header;

    @androidx.annotation.NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Parameter order differs from field order. Adjacent parameters share types (two
     * DrawerLayouts, two ConstraintLayouts), so a swap still compiles; keep the order bind uses.
     */
    public DrawerPageBinding(@androidx.annotation.NonNull DrawerLayout rootView,
            @androidx.annotation.NonNull SelectView selector,
            @androidx.annotation.NonNull DrawerLayout drawer,
            @androidx.annotation.NonNull CustomMoveImage moveImage,
            @androidx.annotation.NonNull FrameLayout frame,
            @androidx.annotation.NonNull ConstraintLayout container,
            @androidx.annotation.NonNull ConstraintLayout contentLayout,
            @androidx.annotation.NonNull HeaderBinding2 header,
            @androidx.annotation.NonNull TextView hint) {
        this.rootView = rootView;
        this.selector = selector;
        this.drawer = drawer;
        this.moveImage = moveImage;
        this.frame = frame;
        this.container = container;
        this.contentLayout = contentLayout;
        this.header = header;
        this.hint = hint;
    }

    @Override
    @androidx.annotation.NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static DrawerPageBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no parent-derived layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DrawerPageBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here. The add below is manual, so attachToParent with
        // a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.Z2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DrawerPageBinding bind(@androidx.annotation.NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // A break leaves id holding the id that was not found. Only a full pass reaches the
        // return, so the code after this block runs only on failure.
        missingId: {
            id = R.id.M3;
            SelectView selector = rootView.findViewById(id);
            if (selector == null) {
                break missingId;
            }

            // The root is cast, not searched for. The cast throws ClassCastException if the root
            // is not a DrawerLayout, and it runs only after the selector lookup succeeds.
            DrawerLayout drawer = (DrawerLayout) rootView;

            id = R.id.Fr;
            // findViewById takes its target type from the variable, so a view of another class
            // under this id throws ClassCastException instead of breaking out.
            CustomMoveImage moveImage = rootView.findViewById(id);
            if (moveImage == null) {
                break missingId;
            }

            id = R.id.av;
            FrameLayout frame = rootView.findViewById(id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.jv;
            ConstraintLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.ww;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.eJ;
            // Only the header view itself is checked here before its view is handed to
            // HeaderBinding2.bind. That call runs before hint is checked, so it has already
            // happened when a missing hint throws.
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            HeaderBinding2 binding_header = HeaderBinding2.bind(header);

            id = R.id.RK;
            TextView hint = rootView.findViewById(id);
            if (hint == null) {
                break missingId;
            }

            return new DrawerPageBinding((DrawerLayout) rootView, selector, drawer, moveImage, frame, container, contentLayout, binding_header, hint);
        }
        // getResourceName returns the package:type/entry form. For example, a missing hint yields
        // the message prefix followed by the qualified name of R.id.RK.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
