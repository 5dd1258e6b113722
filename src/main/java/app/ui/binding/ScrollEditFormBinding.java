/*
 * Binds a form layout whose root is a ScrollView and exposes eight child views: six text views,
 * one EditText and one LinearLayout container. bind resolves them by id in field order inside one
 * labeled block. Lookup stops at the first missing child, and the NullPointerException names that
 * child's resource. Only a fully resolved set reaches the constructor, so no field of a built
 * binding is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class ScrollEditFormBinding implements ViewBinding {

    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final TextView iconInputFormAction;

    @NonNull
    public final TextView iconInputFormContent;

    /**
     * Typed as TextView; the one EditText in this binding is iconInputFormRule.
     */
    @NonNull
    public final TextView iconInputFormEdittext;

    @NonNull
    public final LinearLayout iconInputFormPost;

    @NonNull
    public final EditText iconInputFormRule;

    @NonNull
    public final TextView iconInputFormSubtitle;

    @NonNull
    public final TextView iconInputFormTitle;

    @NonNull
    public final TextView iconInputFormTip;

    public ScrollEditFormBinding(
            @NonNull ScrollView rootView,
            @NonNull TextView iconInputFormAction,
            @NonNull TextView iconInputFormContent,
            @NonNull TextView iconInputFormEdittext,
            @NonNull LinearLayout iconInputFormPost,
            @NonNull EditText iconInputFormRule,
            @NonNull TextView iconInputFormSubtitle,
            @NonNull TextView iconInputFormTitle,
            @NonNull TextView iconInputFormTip) {
        this.rootView = rootView;
        this.iconInputFormAction = iconInputFormAction;
        this.iconInputFormContent = iconInputFormContent;
        this.iconInputFormEdittext = iconInputFormEdittext;
        this.iconInputFormPost = iconInputFormPost;
        this.iconInputFormRule = iconInputFormRule;
        this.iconInputFormSubtitle = iconInputFormSubtitle;
        this.iconInputFormTitle = iconInputFormTitle;
        this.iconInputFormTip = iconInputFormTip;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollEditFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollEditFormBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; when attachToParent is true it must be
        // non-null for the addView below.
        View view = inflater.inflate(R.layout.M2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ScrollEditFormBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks to the message code. With the title view missing, the six
        // lookups before it succeed, id is then R.id.nd, and the tip lookup never runs.
        missingId: {
            id = R.id.fd;
            TextView iconInputFormAction = rootView.findViewById(R.id.fd);
            if (iconInputFormAction == null) {
                break missingId;
            }

            id = R.id.gd;
            TextView iconInputFormContent = rootView.findViewById(R.id.gd);
            if (iconInputFormContent == null) {
                break missingId;
            }

            id = R.id.hd;
            TextView iconInputFormEdittext = rootView.findViewById(R.id.hd);
            if (iconInputFormEdittext == null) {
                break missingId;
            }

            // The generated constant here is named id, like any other entry in R.id.
            id = R.id.id;
            LinearLayout iconInputFormPost = rootView.findViewById(R.id.id);
            if (iconInputFormPost == null) {
                break missingId;
            }

            id = R.id.jd;
            EditText iconInputFormRule = rootView.findViewById(R.id.jd);
            if (iconInputFormRule == null) {
                break missingId;
            }

            id = R.id.md;
            TextView iconInputFormSubtitle = rootView.findViewById(R.id.md);
            if (iconInputFormSubtitle == null) {
                break missingId;
            }

            id = R.id.nd;
            TextView iconInputFormTitle = rootView.findViewById(R.id.nd);
            if (iconInputFormTitle == null) {
                break missingId;
            }

            id = R.id.od;
            TextView iconInputFormTip = rootView.findViewById(R.id.od);
            if (iconInputFormTip == null) {
                break missingId;
            }

            // The root must be a ScrollView for this cast to pass.
            return new ScrollEditFormBinding((ScrollView) rootView, iconInputFormAction,
                    iconInputFormContent, iconInputFormEdittext, iconInputFormPost,
                    iconInputFormRule, iconInputFormSubtitle, iconInputFormTitle, iconInputFormTip);
        }
        // Converts the failed id into its full resource name so that the exception says which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
