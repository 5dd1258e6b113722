/*
 * Binds a list item whose root is a vertical item layout holding a download button, an icon, a
 * name text and a size text. inflate builds the tree and passes it to bind. bind casts the root
 * first, then finds the four children by ID in order. It throws a NullPointerException naming the
 * first child it cannot find.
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
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;
import cn.jaldenex.widget.game.down.GameDownloadVerticalItemLayout;
import cn.jaldenex.widget.text.GameNameTextView;

public final class GameDownloadItemBinding10 implements ViewBinding {

    /**
     * root and rootView hold the same object, because bind passes the one cast root for both.
     */
    @NonNull
    public final GameDownloadVerticalItemLayout root;

    @NonNull
    public final GameDownloadVerticalItemLayout rootView;
    @NonNull
    public final GameDownloadHorizontalIBtn downBtn;
    @NonNull
    public final GameIconLayout gameIcon;
    @NonNull
    public final GameNameTextView gameName;
    @NonNull
    public final TextView gameSize;

    public GameDownloadItemBinding10(@NonNull GameDownloadVerticalItemLayout root,
            @NonNull GameDownloadVerticalItemLayout rootView,
            @NonNull GameDownloadHorizontalIBtn downBtn,
            @NonNull GameIconLayout gameIcon,
            @NonNull GameNameTextView gameName,
            @NonNull TextView gameSize) {
        this.root = root;
        this.rootView = rootView;
        this.downBtn = downBtn;
        this.gameIcon = gameIcon;
        this.gameName = gameName;
        this.gameSize = gameSize;
    }

    @Override
    @NonNull
    public GameDownloadVerticalItemLayout getRoot() {
        return root;
    }

    @NonNull
    public static GameDownloadItemBinding10 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameDownloadItemBinding10 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the item root is returned; a non-null parent only sets its
        // layout params.
        View root = inflater.inflate(R.layout.N7, parent, false);
        // parent must be non-null when this is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameDownloadItemBinding10 bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The cast runs before any lookup, so a wrong root type fails with ClassCastException
            // even if all children are present.
            GameDownloadVerticalItemLayout rootView_ = (GameDownloadVerticalItemLayout) rootView;

            // Lookups follow field order; e.g. with both the name and size views absent, the
            // message names only the name view's ID.
            id = R.id.Eu;
            GameDownloadHorizontalIBtn downBtn = rootView.findViewById(id);
            if (downBtn == null) {
                break missingId;
            }

            id = R.id.Fu;
            GameIconLayout gameIcon = rootView.findViewById(id);
            if (gameIcon == null) {
                break missingId;
            }

            id = R.id.Gu;
            GameNameTextView gameName = rootView.findViewById(id);
            if (gameName == null) {
                break missingId;
            }

            id = R.id.Hu;
            TextView gameSize = rootView.findViewById(id);
            if (gameSize == null) {
                break missingId;
            }

            return new GameDownloadItemBinding10(rootView_, rootView_, downBtn, gameIcon, gameName,
                    gameSize);
        }
        // id still holds the last ID tried, which is the missing one, turned into a resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
