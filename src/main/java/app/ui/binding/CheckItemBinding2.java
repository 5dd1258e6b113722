/*
 * Binds the layout R.layout.g1, rooted at a LinearLayout, to typed fields: a check box, a title,
 * an editable input, four image views, an inner LinearLayout and two more text views. inflate
 * builds the view tree and hands it to bind, which looks up each child by ID in a fixed order. The
 * binding is constructed only once all ten children are found. A missing child stops the lookup
 * and raises an exception naming that ID, so a caller gets either a fully populated binding or
 * none.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

/**
 * View binding for R.layout.g1.
 */
public final class CheckItemBinding2 implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView title;

    @NonNull
    public final EditText input;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final ImageView icon4;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView hint;

    public CheckItemBinding2(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
            @NonNull TextView title, @NonNull EditText input, @NonNull ImageView icon1,
            @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull ImageView icon4,
            @NonNull LinearLayout container, @NonNull TextView label, @NonNull TextView hint) {
        // rootView is stored as root and returned by getRoot, so it is the view to add to a
        // hierarchy or set as content.
        this.root = rootView;
        this.checkBox = checkBox;
        this.title = title;
        this.input = input;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.container = container;
        this.label = label;
        this.hint = hint;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CheckItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the root layout params suited to
        // parent. Only the explicit addView below attaches it.
        View root = inflater.inflate(R.layout.g1, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckItemBinding2 bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id = R.id.P3;
        // Each lookup runs only if the previous one succeeded, and id is advanced to the next ID
        // before its lookup, so on failure id holds exactly the ID that returned null. For
        // example, if P3 and K5 are found but Y9 is not, the nesting stops there and the message
        // names Y9.
        CheckBox checkBox = rootView.findViewById(R.id.P3);
        if (checkBox != null) {
            id = R.id.K5;
            TextView title = rootView.findViewById(R.id.K5);
            if (title != null) {
                id = R.id.Y9;
                EditText input = rootView.findViewById(R.id.Y9);
                if (input != null) {
                    id = R.id.Xs;
                    ImageView icon1 = rootView.findViewById(R.id.Xs);
                    if (icon1 != null) {
                        id = R.id.Ys;
                        ImageView icon2 = rootView.findViewById(R.id.Ys);
                        if (icon2 != null) {
                            id = R.id.Zs;
                            ImageView icon3 = rootView.findViewById(R.id.Zs);
                            if (icon3 != null) {
                                id = R.id.at;
                                ImageView icon4 = rootView.findViewById(R.id.at);
                                if (icon4 != null) {
                                    id = R.id.Jt;
                                    LinearLayout container = rootView.findViewById(R.id.Jt);
                                    if (container != null) {
                                        id = R.id.qL;
                                        TextView label = rootView.findViewById(R.id.qL);
                                        if (label != null) {
                                            id = R.id.rL;
                                            TextView hint = rootView.findViewById(R.id.rL);
                                            if (hint != null) {
                                                // The cast expects the root of R.layout.g1 to be a
                                                // LinearLayout; any other root type throws
                                                // ClassCastException.
                                                return new CheckItemBinding2((LinearLayout) rootView, checkBox, title, input, icon1,
                                                        icon2, icon3, icon4, container, label, hint);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when some lookup returned null. getResourceName turns the numeric id into
        // its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
