package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomGridLayout;

/**
 * Binding for the comment report dialog: the reported text, a grid of report types, a reason box,
 * a close text and a submit text.
 */
public final class DlgCommentReportBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView dlgCommentContent;

    @NonNull
    public final CustomGridLayout gridLayout;

    @NonNull
    public final EditText dlgCommentEdit;

    @NonNull
    public final TextView labelView;

    public DlgCommentReportBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
            @NonNull TextView dlgCommentContent, @NonNull CustomGridLayout gridLayout,
            @NonNull EditText dlgCommentEdit, @NonNull TextView labelView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.dlgCommentContent = dlgCommentContent;
        this.gridLayout = gridLayout;
        this.dlgCommentEdit = dlgCommentEdit;
        this.labelView = labelView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgCommentReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgCommentReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dlg_comment_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgCommentReportBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_view;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.dlg_comment_content;
            TextView dlgCommentContent = rootView.findViewById(id);
            if (dlgCommentContent == null) {
                break missingId;
            }

            id = R.id.grid_layout;
            CustomGridLayout gridLayout = rootView.findViewById(id);
            if (gridLayout == null) {
                break missingId;
            }

            id = R.id.dlg_comment_edit;
            EditText dlgCommentEdit = rootView.findViewById(id);
            if (dlgCommentEdit == null) {
                break missingId;
            }

            id = R.id.label_view;
            TextView labelView = rootView.findViewById(id);
            if (labelView == null) {
                break missingId;
            }

            return new DlgCommentReportBinding((LinearLayout) rootView, titleView,
                    dlgCommentContent, gridLayout, dlgCommentEdit, labelView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
