/*
 * Holds a LinearLayout root with three FrameLayout children and a GameHomePagerIndicator, all
 * required. Inflating and binding follow one path: inflate builds the tree, then bind locates each
 * child by ID in a fixed order and only then creates the binding. The binding's fields never
 * change afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.home.GameHomePagerIndicator;

/**
 * ViewBinding implementation for R.layout.v4
 */
public final class GameHomeIndicatorBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final FrameLayout frameFirst;
    @NonNull
    public final FrameLayout frameSecond;
    @NonNull
    public final FrameLayout frameThird;
    @NonNull
    public final GameHomePagerIndicator pagerIndicator;

    /**
     * Does not verify its arguments; callers other than bind must supply non-null views
     * themselves.
     */
    public GameHomeIndicatorBinding2(@NonNull LinearLayout root,
            @NonNull FrameLayout frameFirst, @NonNull FrameLayout frameSecond,
            @NonNull FrameLayout frameThird, @NonNull GameHomePagerIndicator pagerIndicator) {
        this.root = root;
        this.frameFirst = frameFirst;
        this.frameSecond = frameSecond;
        this.frameThird = frameThird;
        this.pagerIndicator = pagerIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static GameHomeIndicatorBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container is available to turn the root's layout
        // attributes into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameHomeIndicatorBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.v4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameHomeIndicatorBinding2 bind(@NonNull View rootView) {
        // Shared by all four checks; whichever assignment ran last before a break is the ID
        // reported.
        int id;
        missingId: {
            id = R.id.wh;
            FrameLayout frameFirst = rootView.findViewById(id);
            if (frameFirst == null) {
                break missingId;
            }

            id = R.id.xh;
            FrameLayout frameSecond = rootView.findViewById(id);
            if (frameSecond == null) {
                break missingId;
            }

            id = R.id.yh;
            FrameLayout frameThird = rootView.findViewById(id);
            if (frameThird == null) {
                break missingId;
            }

            // Checked last, so if this indicator and an earlier frame are both absent, only the
            // frame's ID appears in the message.
            id = R.id.zh;
            GameHomePagerIndicator pagerIndicator = rootView.findViewById(id);
            if (pagerIndicator == null) {
                break missingId;
            }

            // Only reached when all four lookups returned views; the root itself is cast, not
            // searched for.
            return new GameHomeIndicatorBinding2((LinearLayout) rootView, frameFirst, frameSecond,
                    frameThird, pagerIndicator);
        }
        // Maps the failing ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
