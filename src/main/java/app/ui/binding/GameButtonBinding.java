/*
 * Binds a row layout whose linear root holds an action button, a game icon view, a title text, a
 * marquee text and an inner linear container. Inflation goes through inflateWithParent, which
 * hands the new root to bind. bind looks up the five children in a fixed order and builds the
 * binding only when every one is present. The fields are final, so a binding keeps the views found
 * at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.GameIconView;
import cn.jaldenex.widget.text.HorizontalMarqueeTextView;

/**
 * 带游戏图标与按钮的布局绑定。
 */
public final class GameButtonBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final GameIconView iconView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final HorizontalMarqueeTextView marqueeText;
    @NonNull
    public final LinearLayout contentLayout;

    public GameButtonBinding(@NonNull LinearLayout root,
            @NonNull Button actionButton,
            @NonNull GameIconView iconView,
            @NonNull TextView titleText,
            @NonNull HorizontalMarqueeTextView marqueeText,
            @NonNull LinearLayout contentLayout) {
        this.root = root;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleText = titleText;
        this.marqueeText = marqueeText;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static GameButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflateWithParent with no parent and no attaching.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static GameButtonBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachParent) {
        // attachToRoot is false so that the returned contentView is the inflated root itself. A
        // non-null parent only supplies layout params until addView below.
        View contentView = inflater.inflate(R.layout.K3, parent, false);
        if (attachParent) {
            // Requires a non-null parent whenever attachParent is true.
            parent.addView(contentView);
        }
        return bind(contentView);
    }

    @NonNull
    public static GameButtonBinding bind(@NonNull View rootView) {
        // id is updated before each findViewById, so the exception can report the first id whose
        // lookup returned null. For example, it reports R.id.hj when only the marquee text is
        // missing.
        int id;
        id = R.id.bj;
        Button actionButton = (Button) rootView.findViewById(id);
        if (actionButton != null) {
            id = R.id.cj;
            GameIconView iconView = (GameIconView) rootView.findViewById(id);
            if (iconView != null) {
                id = R.id.dj;
                TextView titleText = (TextView) rootView.findViewById(id);
                if (titleText != null) {
                    id = R.id.hj;
                    HorizontalMarqueeTextView marqueeText =
                            (HorizontalMarqueeTextView) rootView.findViewById(id);
                    if (marqueeText != null) {
                        id = R.id.ij;
                        LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
                        if (contentLayout != null) {
                            return new GameButtonBinding((LinearLayout) rootView,
                                    actionButton,
                                    iconView,
                                    titleText,
                                    marqueeText,
                                    contentLayout);
                        }
                    }
                }
            }
        }
        // Later lookups are skipped once one fails, so only one missing id is reported even if
        // several are absent.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
