/*
 * Holds the root LinearLayout of layout w4, once as root and once as container, plus the
 * GameIconLayout Bh and the TextView Ch. inflate creates the layout and calls bind. bind casts the
 * root first, then looks up Bh and Ch in that order and throws on the first one absent. The fields
 * are final and set only by the constructor.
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
import cn.jaldenex.widget.game.GameIconLayout;

/**
 * GameIconBinding2 —— R.layout.w4 的 ViewBinding 包装。
 *
 * <p>layout：根节点为 LinearLayout，包含 1 个 {@link GameIconLayout}（id = {@code Bh}）
 * 与 1 个 TextView（id = {@code Ch}）。</p>
 */
public final class GameIconBinding2 implements ViewBinding {

    /** layout 根节点，类型 {@code android.widget.LinearLayout}。 */
    @NonNull
    public final android.widget.LinearLayout root;
    /** layout 根 LinearLayout 自身（与 root 同一对象）。 */
    @NonNull
    public final android.widget.LinearLayout container;
    /** 游戏 icon 控件，类型 {@link GameIconLayout}，id = {@code Bh}。 */
    @NonNull
    public final GameIconLayout iconLayout;
    /** 文本控件，类型 {@code TextView}，id = {@code Ch}。 */
    @NonNull
    public final TextView nameText;

    /**
     * Copies its arguments without checks. The rootView parameter goes to the root field, and
     * container is expected to be that same object when built by bind.
     */
    public GameIconBinding2(@NonNull android.widget.LinearLayout rootView,
                            @NonNull android.widget.LinearLayout container,
                            @NonNull GameIconLayout iconLayout,
                            @NonNull TextView nameText) {
        this.root = rootView;
        this.container = container;
        this.iconLayout = iconLayout;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static GameIconBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attaching, so the root's layout parameters are not generated from any
        // parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static GameIconBinding2 inflate(@NonNull LayoutInflater layoutInflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The inflater never attaches. addView runs only when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.w4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameIconBinding2 bind(@NonNull View rootView) {
        // 根节点即 LinearLayout，直接强转后同时作为 root 与 container
        android.widget.LinearLayout root = (android.widget.LinearLayout) rootView;
        // Because the cast comes first, a non-LinearLayout root fails before any child lookup. If
        // both Bh and Ch are missing, only Bh is named in the exception.
        GameIconLayout iconLayout = rootView.findViewById(R.id.Bh);
        if (iconLayout == null) {
            String missingId = rootView.getResources().getResourceName(R.id.Bh);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        TextView nameText = rootView.findViewById(R.id.Ch);
        if (nameText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.Ch);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // root is passed for both the root and container parameters, so the two fields hold one
        // instance.
        return new GameIconBinding2(root, root, iconLayout, nameText);
    }
}
