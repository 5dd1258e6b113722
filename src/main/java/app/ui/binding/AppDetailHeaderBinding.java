/*
 * Holds typed references to the views of one header layout: the root plus six children found by
 * id. Both inflate methods end in bind, so callers either inflate the layout here or hand bind a
 * view inflated elsewhere. bind checks the ids in a fixed order and throws on the first one it
 * cannot find. Fields are final and set only by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.down.AppUpdateBtn;

public final class AppDetailHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View headerView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final AppUpdateBtn updateButton;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final View footerView;

    public AppDetailHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View headerView,
            @NonNull TextView nameText, @NonNull TextView versionText,
            @NonNull AppUpdateBtn updateButton, @NonNull TextView sizeText,
            @NonNull View footerView) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.nameText = nameText;
        this.versionText = versionText;
        this.updateButton = updateButton;
        this.sizeText = sizeText;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params for that
        // parent without attaching it. Attaching happens just below, so attachToParent true with a
        // null parent throws NullPointerException from addView.
        View root = inflater.inflate(R.layout.o0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppDetailHeaderBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so after a break it still names the view that was
        // missing. For example, if d5 and g5 are found but h5 is not, the message names h5, and
        // i5, j5 and aN are never searched.
        missingId:
        {
            id = R.id.d5;
            View headerView = rootView.findViewById(id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.g5;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.h5;
            TextView versionText = rootView.findViewById(id);
            if (versionText == null) {
                break missingId;
            }

            id = R.id.i5;
            AppUpdateBtn updateButton = rootView.findViewById(id);
            if (updateButton == null) {
                break missingId;
            }

            id = R.id.j5;
            TextView sizeText = rootView.findViewById(id);
            if (sizeText == null) {
                break missingId;
            }

            id = R.id.aN;
            View footerView = rootView.findViewById(id);
            if (footerView == null) {
                break missingId;
            }

            return new AppDetailHeaderBinding((ConstraintLayout) rootView, headerView, nameText, versionText, updateButton, sizeText, footerView);
        }
        // Reached only by a break; getResourceName gives the id's full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
