/*
 * Wraps a dialog body layout: a CustomConstraintLayout root with eight required children, among
 * them a DlgContentBg, a LinearLayout and an ImageView besides text and plain views. Callers get a
 * binding from inflate, which inflates the layout and can add it to a parent before binding, or
 * from bind on an existing view. bind resolves every child before constructing anything, so a
 * binding object exists only when all eight views were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.dlg.DlgContentBg;

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class DialogContentBinding implements ViewBinding {
    @NonNull
    public final CustomConstraintLayout rootView;

    @NonNull
    public final DlgContentBg contentBg;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout buttonRow;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final View bottomView;

    /**
     * Takes the root and its eight children in the order bind finds them. Callers building a
     * binding by hand must pass matching views, as nothing here checks them.
     */
    public DialogContentBinding(@NonNull CustomConstraintLayout rootView,
            @NonNull DlgContentBg contentBg, @NonNull TextView titleText,
            @NonNull LinearLayout buttonRow, @NonNull ImageView closeIcon,
            @NonNull TextView messageText, @NonNull TextView confirmText,
            @NonNull View dividerView, @NonNull View bottomView) {
        this.rootView = rootView;
        this.contentBg = contentBg;
        this.titleText = titleText;
        this.buttonRow = buttonRow;
        this.closeIcon = closeIcon;
        this.messageText = messageText;
        this.confirmText = confirmText;
        this.dividerView = dividerView;
        this.bottomView = bottomView;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, leaving the root unattached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.p0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogContentBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the shared error path below
        // instead of repeating the throw eight times.
        missingId:
        {
            id = R.id.o5;
            // Assigning to a DlgContentBg variable casts the found view, so a view with this id of
            // another type throws ClassCastException rather than taking the missing-id path.
            DlgContentBg contentBg = rootView.findViewById(id);
            if (contentBg == null) {
                break missingId;
            }

            id = R.id.p5;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.q5;
            LinearLayout buttonRow = rootView.findViewById(id);
            if (buttonRow == null) {
                break missingId;
            }

            id = R.id.r5;
            ImageView closeIcon = rootView.findViewById(id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.s5;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.t5;
            TextView confirmText = rootView.findViewById(id);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.u5;
            View dividerView = rootView.findViewById(id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.j8;
            View bottomView = rootView.findViewById(id);
            if (bottomView == null) {
                break missingId;
            }

            // Argument order must follow the constructor's parameters. The two View slots and
            // three TextView slots would accept swapped arguments without a compile error.
            return new DialogContentBinding((CustomConstraintLayout) rootView, contentBg, titleText, buttonRow, closeIcon, messageText, confirmText, dividerView, bottomView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
