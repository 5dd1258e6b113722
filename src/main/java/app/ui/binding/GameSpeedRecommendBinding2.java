/*
 * Binds a frame-rooted layout that holds a title text, a recommendation icon view and a second
 * text. inflate and inflateWithParent inflate the layout resource and pass its root to bind. bind
 * resolves the three children in order and throws a NullPointerException naming the first one not
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.speed.GameSpeedRecommendIconView;

/**
 * 游戏加速推荐图标与两段文本的布局绑定。
 */
public final class GameSpeedRecommendBinding2 implements ViewBinding {

    @NonNull
    public final FrameLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final GameSpeedRecommendIconView recommendIcon;
    @NonNull
    public final TextView subText;

    /**
     * Holds views that bind has already resolved.
     */
    public GameSpeedRecommendBinding2(@NonNull FrameLayout root,
            @NonNull TextView titleText,
            @NonNull GameSpeedRecommendIconView recommendIcon,
            @NonNull TextView subText) {
        this.root = root;
        this.titleText = titleText;
        this.recommendIcon = recommendIcon;
        this.subText = subText;
    }

    @NonNull
    public static GameSpeedRecommendBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static GameSpeedRecommendBinding2 inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachParent) {
        // The parent only supplies layout params here. The view joins it through addView below
        // when attachParent is true, which requires parent to be non-null.
        View contentView = inflater.inflate(R.layout.l5, parent, false);
        if (attachParent) {
            parent.addView(contentView);
        }
        return bind(contentView);
    }

    @NonNull
    public static GameSpeedRecommendBinding2 bind(@NonNull View rootView) {
        int id;
        // Lookups run title, icon, then subtext; id keeps the latest one so the error message
        // names where the chain stopped.
        id = R.id.jk;
        TextView titleText = (TextView) rootView.findViewById(id);
        if (titleText != null) {
            id = R.id.kk;
            GameSpeedRecommendIconView recommendIcon =
                    (GameSpeedRecommendIconView) rootView.findViewById(id);
            if (recommendIcon != null) {
                id = R.id.lk;
                TextView subText = (TextView) rootView.findViewById(id);
                if (subText != null) {
                    // The root must be a FrameLayout, otherwise the cast throws
                    // ClassCastException.
                    return new GameSpeedRecommendBinding2((FrameLayout) rootView,
                            titleText,
                            recommendIcon,
                            subText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
