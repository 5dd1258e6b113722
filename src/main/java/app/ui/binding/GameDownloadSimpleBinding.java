/*
 * Binds a smaller item layout with only an icon and a name under a vertical item root. bind casts
 * the root, then finds the two children by ID. It throws a NullPointerException naming the first
 * missing ID. inflate builds the tree and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.game.down.GameDownloadVerticalItemLayout;
import cn.jaldenex.widget.text.GameNameTextView;

public final class GameDownloadSimpleBinding implements ViewBinding {

    /**
     * Same object as rootView; both come from the one cast in bind.
     */
    @NonNull
    public final GameDownloadVerticalItemLayout root;

    @NonNull
    public final GameDownloadVerticalItemLayout rootView;
    @NonNull
    public final GameIconLayout gameIcon;
    @NonNull
    public final GameNameTextView gameName;

    public GameDownloadSimpleBinding(@NonNull GameDownloadVerticalItemLayout root,
            @NonNull GameDownloadVerticalItemLayout rootView,
            @NonNull GameIconLayout gameIcon,
            @NonNull GameNameTextView gameName) {
        this.root = root;
        this.rootView = rootView;
        this.gameIcon = gameIcon;
        this.gameName = gameName;
    }

    @Override
    @NonNull
    public GameDownloadVerticalItemLayout getRoot() {
        return root;
    }

    @NonNull
    public static GameDownloadSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameDownloadSimpleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the layout root itself is returned; a non-null parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.V8, parent, false);
        // parent must be non-null here, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameDownloadSimpleBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The cast comes before the ID checks, so a wrong root type throws ClassCastException
            // first.
            GameDownloadVerticalItemLayout rootView_ = (GameDownloadVerticalItemLayout) rootView;

            id = R.id.Kv;
            GameIconLayout gameIcon = rootView.findViewById(id);
            if (gameIcon == null) {
                break missingId;
            }

            // Reached only when the icon was found; if both views are absent, the icon's ID is the
            // one reported.
            id = R.id.Lv;
            GameNameTextView gameName = rootView.findViewById(id);
            if (gameName == null) {
                break missingId;
            }

            return new GameDownloadSimpleBinding(rootView_, rootView_, gameIcon, gameName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
