/*
 * Binds the layout R.layout.i1, whose DlgKeyboardLayout root contains one DlgKeyboardView. inflate
 * creates the tree and can attach it to a parent. bind then resolves the keyboard view by id and
 * throws with its resource name when the view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.dlg.DlgKeyboardLayout;
import cn.jaldenex.widget.dlg.DlgKeyboardView;

public final class DlgKeyboardBinding implements ViewBinding {
    @NonNull
    public final DlgKeyboardLayout rootView;

    @NonNull
    public final DlgKeyboardView keyboardView;

    public DlgKeyboardBinding(@NonNull DlgKeyboardLayout rootView,
            @NonNull DlgKeyboardView keyboardView) {
        this.rootView = rootView;
        this.keyboardView = keyboardView;
    }

    @Override
    @NonNull
    public DlgKeyboardLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgKeyboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here the parent only supplies layout params; the view is added to it separately, and
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.i1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgKeyboardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.q8;
            // findViewById searches the root and all of its descendants, so the keyboard view may
            // sit at any depth.
            DlgKeyboardView keyboardView = rootView.findViewById(id);
            if (keyboardView == null) {
                break missingId;
            }

            // The root is cast only after the lookup succeeds; a root of another type throws
            // ClassCastException.
            return new DlgKeyboardBinding((DlgKeyboardLayout) rootView, keyboardView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Only one lookup is made, so this message always names q8.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
