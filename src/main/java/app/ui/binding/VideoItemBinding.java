/*
 * Inflates or wraps the R.layout.V5 view tree and holds its CustomCardConstraintLayout root plus
 * four required children: a HomeVideoListIconView, a GameIconView, a TextView and a
 * UserVideoPraiseView. The inflate overloads inflate without attaching, add the root to the parent
 * when asked, and pass it to bind. bind finds each child by ID in order and throws
 * NullPointerException naming the first one not found, so every field of a binding returned by
 * bind is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.custom.CustomCardConstraintLayout;
import cn.jaldenex.widget.game.GameIconView;
import cn.jaldenex.widget.text.compound.item.UserVideoPraiseView;
import cn.jaldenex.widget.video.item.HomeVideoListIconView;

/**
 * ViewBinding for R.layout.V5.
 * Root view: cn.jaldenex.widget.custom.CustomCardConstraintLayout.
 * Children: video icon, game icon, title text, user video praise view.
 */
public final class VideoItemBinding implements ViewBinding {
    @NonNull
    public final CustomCardConstraintLayout root;

    @NonNull
    public final HomeVideoListIconView videoIcon;
    @NonNull
    public final GameIconView gameIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final UserVideoPraiseView praiseView;

    public VideoItemBinding(@NonNull CustomCardConstraintLayout root,
                            @NonNull HomeVideoListIconView videoIcon,
                            @NonNull GameIconView gameIcon,
                            @NonNull TextView titleText,
                            @NonNull UserVideoPraiseView praiseView) {
        this.root = root;
        this.videoIcon = videoIcon;
        this.gameIcon = gameIcon;
        this.titleText = titleText;
        this.praiseView = praiseView;
    }

    @NonNull
    @Override
    public CustomCardConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.V5, parent, false);
        // Attaching happens before bind, so when a child is missing the exception is thrown with
        // the root already added to the parent.
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }

    @NonNull
    public static VideoItemBinding bind(@NonNull View rootView) {
        int id;

        // Each step stores the ID before searching; if R.id.Ul, R.id.Vl and R.id.Wl resolve but
        // R.id.Xl does not, id ends at R.id.Xl for the message.
        missingId:
        {
            id = R.id.Ul;
            HomeVideoListIconView videoIcon = rootView.findViewById(id);
            if (videoIcon == null) break missingId;

            id = R.id.Vl;
            GameIconView gameIcon = rootView.findViewById(id);
            if (gameIcon == null) break missingId;

            id = R.id.Wl;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) break missingId;

            id = R.id.Xl;
            UserVideoPraiseView praiseView = rootView.findViewById(id);
            if (praiseView == null) break missingId;

            return new VideoItemBinding((CustomCardConstraintLayout) rootView, videoIcon, gameIcon,
                    titleText, praiseView);
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
