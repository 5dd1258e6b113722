/*
 * Binds layout x6 and composes two children with the root. bind finds the included view c0 and
 * turns it into a nested ActionBarSearchBinding2 through that class's own bind, then finds the
 * SpeedTimeView XM and wraps both with the root cast to ConstraintLayout. inflate creates the
 * layout and hands its root to bind. The nested holder handles the views inside the include, so
 * this class only checks that the include's root exists.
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
import cn.jaldenex.widget.custom.SpeedTimeView;

/**
 * SpeedTimeBinding —— R.layout.x6 的 ViewBinding 包装。
 *
 * <p>layout：根节点是 ConstraintLayout，包含 2 个子 view：
 * <ul>
 *   <li>{@code c0}：include 的 {@link ActionBarSearchBinding2} 布局；</li>
 *   <li>{@code XM}：{@link SpeedTimeView}。</li>
 * </ul>
 * </p>
 */
public final class SpeedTimeBinding implements ViewBinding {

    /** 整个布局的根 ConstraintLayout。 */
    @NonNull
    public final ConstraintLayout rootView;

    /** include 的 {@link ActionBarSearchBinding2}（id = {@code c0}）。 */
    @NonNull
    public final ActionBarSearchBinding2 actionBarContainer;

    /** 计时器视图（id = {@code XM}）。 */
    @NonNull
    public final SpeedTimeView speedTimeView;

    public SpeedTimeBinding(@NonNull ConstraintLayout rootView,
                            @NonNull ActionBarSearchBinding2 actionBarContainer,
                            @NonNull SpeedTimeView speedTimeView) {
        this.rootView = rootView;
        this.actionBarContainer = actionBarContainer;
        this.speedTimeView = speedTimeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpeedTimeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SpeedTimeBinding inflate(@NonNull LayoutInflater layoutInflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The parent only shapes layout parameters. Attaching is a separate addView step.
        View root = layoutInflater.inflate(R.layout.x6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpeedTimeBinding bind(@NonNull View rootView) {
        // Only the include's root is checked here. The views inside it are resolved by
        // ActionBarSearchBinding2.bind.
        View actionBarView = rootView.findViewById(R.id.c0);
        if (actionBarView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.c0);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The include is bound before XM is looked up, so an exception from the nested bind
        // propagates and XM is never checked in that case.
        ActionBarSearchBinding2 actionBarContainer = ActionBarSearchBinding2.bind(actionBarView);

        SpeedTimeView speedTimeView = rootView.findViewById(R.id.XM);
        if (speedTimeView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.XM);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The cast runs after both children are resolved. A root that is not a ConstraintLayout
        // throws ClassCastException here.
        return new SpeedTimeBinding((ConstraintLayout) rootView, actionBarContainer, speedTimeView);
    }
}
