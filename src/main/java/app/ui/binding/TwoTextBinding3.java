/*
 * Binds layout W4 by finding its two TextViews Ti and Ui under the root, in that order, and
 * pairing them with the root cast to LinearLayout. inflate creates the layout and calls bind. A
 * missing id stops bind with a NullPointerException naming it, so no partly filled holder is ever
 * returned.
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

/**
 * TwoTextBinding3 —— R.layout.W4 的 ViewBinding 包装。
 *
 * <p>layout：根节点为 LinearLayout，包含 2 个 TextView（id = {@code Ti} / {@code Ui}）。</p>
 */
public final class TwoTextBinding3 implements ViewBinding {

    /** 布局根节点，类型 {@code LinearLayout}。 */
    @NonNull
    public final LinearLayout root;
    /** 第 1 个文本位，id = {@code Ti}。 */
    @NonNull
    public final TextView firstText;
    /** 第 2 个文本位，id = {@code Ui}。 */
    @NonNull
    public final TextView secondText;

    /**
     * Copies the three references without checks. Field order and parameter order match.
     */
    public TwoTextBinding3(@NonNull LinearLayout rootView,
                           @NonNull TextView firstText,
                           @NonNull TextView secondText) {
        this.root = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TwoTextBinding3 inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience overload: no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TwoTextBinding3 inflate(@NonNull LayoutInflater layoutInflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // The inflater never attaches. The parent only shapes layout parameters, and addView runs
        // when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.W4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoTextBinding3 bind(@NonNull View rootView) {
        // Ti is checked before Ui. With both missing, the message names only Ti.
        TextView firstText = rootView.findViewById(R.id.Ti);
        if (firstText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.Ti);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        TextView secondText = rootView.findViewById(R.id.Ui);
        if (secondText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.Ui);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The root cast runs after both lookups. A non-LinearLayout root throws ClassCastException
        // only once both texts were found.
        return new TwoTextBinding3((LinearLayout) rootView, firstText, secondText);
    }
}
