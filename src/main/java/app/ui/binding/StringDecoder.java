/*
 * Binds a LinearLayout layout holding a title, a RatioColorFilterImageView icon, an inner
 * LinearLayout, a DlgBindPhoneInputView, a hint and an action text. Both inflate overloads end in
 * bind, which looks up the six children by x5, y5, z5, A5, B5 and C5 in that order. The first
 * lookup that returns null ends the search and throws with that ID's resource name, so a returned
 * object has all seven fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.dlg.DlgBindPhoneInputView;

import com.garnorio.views.icon.RatioColorFilterImageView;

public final class StringDecoder implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final RatioColorFilterImageView icon;

    /**
     * A child found by z5, separate from the root even though both are LinearLayouts.
     */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final DlgBindPhoneInputView input;

    @NonNull
    public final TextView hint;

    @NonNull
    public final TextView action;

    public StringDecoder(@NonNull LinearLayout rootView, @NonNull TextView title,
            @NonNull RatioColorFilterImageView icon, @NonNull LinearLayout content,
            @NonNull DlgBindPhoneInputView input, @NonNull TextView hint, @NonNull TextView action) {
        this.rootView = rootView;
        this.title = title;
        this.icon = icon;
        this.content = content;
        this.input = input;
        this.hint = hint;
        this.action = action;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StringDecoder inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StringDecoder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached means the parent only provides layout parameters; the view joins the
        // parent through the addView below when attachToParent is true.
        View root = inflater.inflate(R.layout.s0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StringDecoder bind(@NonNull View rootView) {
        int id;
        // id keeps the ID being searched when a break occurs; if the first four resolve and B5
        // does not, the exception names B5, and C5 is never looked up.
        missingId: {
            id = R.id.x5;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.y5;
            RatioColorFilterImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.z5;
            LinearLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.A5;
            DlgBindPhoneInputView input = rootView.findViewById(id);
            if (input == null) {
                break missingId;
            }

            id = R.id.B5;
            TextView hint = rootView.findViewById(id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.C5;
            TextView action = rootView.findViewById(id);
            if (action == null) {
                break missingId;
            }

            // title, hint and action are all TextViews, so only their position in this call ties
            // each one to the correct field.
            return new StringDecoder((LinearLayout) rootView, title, icon, content, input, hint,
                    action);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
