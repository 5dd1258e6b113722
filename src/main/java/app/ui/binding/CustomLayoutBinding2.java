/*
 * Collects the views of layout X5 into one holder, with the root CustomConstraintLayout stored
 * twice, as rootView and rootLayout. The inflate overloads create the layout and pass its root to
 * bind. bind casts the root first, then checks six children by id in a fixed order and throws on
 * the first one that is absent. The constructor only copies references, so every field points into
 * the tree handed to bind, and getRoot returns rootView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomConstraintLayout;

/**
 * CustomLayoutBinding2 —— R.layout.X5 的 ViewBinding 包装。
 *
 * <p>layout：根节点即 CustomConstraintLayout，内含一个 CustomConstraintLayout
 * （id = {@code em}）、一个 View（id = {@code fm}）、一个 ImageView（id = {@code gm}）、
 * 一个 LinearLayout（id = {@code hm}）以及两个 TextView（id = {@code im} / {@code jm}）。</p>
 */
public final class CustomLayoutBinding2 implements ViewBinding {

    /** layout 根节点，类型 {@code CustomConstraintLayout}。 */
    @NonNull
    public final CustomConstraintLayout rootView;

    /** 与根节点为同一对象。 */
    @NonNull
    public final CustomConstraintLayout rootLayout;

    /** 内层 CustomConstraintLayout（id = {@code em}）。 */
    @NonNull
    public final CustomConstraintLayout topLayout;

    /** View（id = {@code fm}）。 */
    @NonNull
    public final View divider;

    /** ImageView（id = {@code gm}）。 */
    @NonNull
    public final ImageView iconView;

    /** LinearLayout（id = {@code hm}）。 */
    @NonNull
    public final LinearLayout infoLayout;

    /** TextView（id = {@code im}）。 */
    @NonNull
    public final TextView titleText;

    /** TextView（id = {@code jm}）。 */
    @NonNull
    public final TextView subtitleText;

    /**
     * bind passes one object for both rootView and rootLayout, so for holders built by bind,
     * getRoot() and rootLayout are the same instance.
     */
    public CustomLayoutBinding2(@NonNull CustomConstraintLayout rootView,
                                @NonNull CustomConstraintLayout rootLayout,
                                @NonNull CustomConstraintLayout topLayout,
                                @NonNull View divider,
                                @NonNull ImageView iconView,
                                @NonNull LinearLayout infoLayout,
                                @NonNull TextView titleText,
                                @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.topLayout = topLayout;
        this.divider = divider;
        this.iconView = iconView;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomLayoutBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience overload with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CustomLayoutBinding2 inflate(@NonNull LayoutInflater layoutInflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The parent, when given, only supplies layout parameters. Attaching is a separate addView
        // step taken only when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.X5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomLayoutBinding2 bind(@NonNull View rootView) {
        // 根节点即 CustomConstraintLayout，直接强转后同时作为 rootView 与 rootLayout
        CustomConstraintLayout root = (CustomConstraintLayout) rootView;
        // The root cast above runs before any lookup, so a root of another type fails with
        // ClassCastException even when all children exist. Lookups then go em, fm, gm, hm, im, jm,
        // and the first missing id stops bind with a NullPointerException naming it.
        CustomConstraintLayout topLayout = rootView.findViewById(R.id.em);
        if (topLayout == null) {
            String missingId = rootView.getResources().getResourceName(R.id.em);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // divider is typed as plain View, so any view with id fm passes. For the typed lookups, a
        // view of the wrong class fails with ClassCastException at the assignment, before its null
        // check is reached.
        View divider = rootView.findViewById(R.id.fm);
        if (divider == null) {
            String missingId = rootView.getResources().getResourceName(R.id.fm);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        ImageView iconView = rootView.findViewById(R.id.gm);
        if (iconView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.gm);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        LinearLayout infoLayout = rootView.findViewById(R.id.hm);
        if (infoLayout == null) {
            String missingId = rootView.getResources().getResourceName(R.id.hm);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        TextView titleText = rootView.findViewById(R.id.im);
        if (titleText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.im);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        TextView subtitleText = rootView.findViewById(R.id.jm);
        if (subtitleText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.jm);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // root is passed twice, filling both rootView and rootLayout with the same instance.
        return new CustomLayoutBinding2(root, root, topLayout, divider, iconView, infoLayout, titleText, subtitleText);
    }
}
